/*
 * A search panel view for the keyboard that fills its store, view model, adapters' helpers and
 * impression trackers from the SDK's search component, then renders the store's state into a
 * results list, a horizontal quick-links strip and a recent-searches section. On attach it starts
 * two collectors on a main-thread scope and starts impression tracking. On detach it cancels the
 * collectors, stops both trackers and dismisses any open settings menu. Height is recomputed on
 * layout changes unless the collapse animator is driving it, and when that animator ends the
 * widget hands over to the private search view.
 */
package com.qualeren.sdk.search

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupMenu

import androidx.annotation.Keep
import androidx.core.animation.doOnEnd
import androidx.core.graphics.ColorUtils
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import com.calsara.keemojikeyboard.keyboard.R
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaSearchWidgetBinding
import com.qualeren.sdk.internal.MochaSdkInternal
import com.qualeren.sdk.search.internal.QuickLinkAdapter
import com.qualeren.sdk.search.internal.SearchListAdapter
import com.qualeren.sdk.search.internal.SearchListDimens
import com.qualeren.sdk.search.internal.SearchStore
import com.qualeren.sdk.search.internal.SearchWidgetDimens
import com.qualeren.sdk.search.internal.di.SearchComponent
import com.qualeren.sdk.search.internal.impressions.ImpressionCounts
import com.qualeren.sdk.search.internal.impressions.ImpressionTracker
import com.qualeren.sdk.search.internal.recents.RecentSearchesSection
import com.qualeren.sdk.search.internal.state.QuickLinksDisplay
import com.qualeren.sdk.search.internal.state.SearchWidgetState
import com.qualeren.sdk.search.internal.theme.SearchStyles
import com.qualeren.sdk.search.internal.viewholder.ThumbnailLoader
import com.qualeren.sdk.search.internal.vm.SearchViewModel

import app.keyboard.factory.Editor
import app.keyboard.factory.ViewsHandler

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

import logging.Logger

@SuppressLint("ClickableViewAccessibility")
@Keep
class MochaSearchWidget @JvmOverloads constructor(
    context: Context,
    _search: Editor? = null,
    _viewHandler: ViewsHandler? = null,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Holds the most recent popup so detach can dismiss it; each cogwheel click replaces this
     * reference.
     */
    private var livePopupMenu: PopupMenu? = null

    /**
     * SupervisorJob keeps one failed collector from cancelling the others, and detach cancels only
     * the children, so the scope can launch again on the next attach.
     */
    private var scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    private val binding: MochaSearchWidgetBinding =
        MochaSearchWidgetBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Lazy because styles is injected in init; its first access is in init, after the inject call.
     */
    private val itemsAdapter by lazy { SearchListAdapter(styles) }
    private val heightCalculator = SearchWidgetDimens(this, _search)
    /**
     * Lazy for the same reason: it reads the injected styles, viewHolderHelper and viewModel.
     */
    private val quickLinksAdapter by lazy {
        QuickLinkAdapter(
            styles,
            viewHolderHelper,
            QuickLinkClickFunction(viewModel),
            QuickLinkImpressionFunction(viewModel)
        )
    }
    /**
     * First touched in renderState; removal and click events go straight to the view model.
     */
    private val recentsController by lazy {
        RecentSearchesSection(
            binding.recentSearches,
            styles,
            searchImpressions,
            viewModel::onRecentSearchRemoved,
            viewModel::onRecentSearchClick
        )
    }

    // Hides this widget and hands the space over to the private search view.
    private val closeSearchWidgetForPrivateSearch: () -> Unit? = {
        visibility = View.GONE
        _viewHandler?.setViewVisible(SearchPrivateInfoView(context, _search, _viewHandler), true)
        _search?.onSearchWidgetClosed()
    }

    /**
     * No values are set here, so whoever starts it must give it Int values, because the update
     * listener casts animatedValue to Int.
     */
    @JvmField internal val searchWidgetCollapseAnimator = ValueAnimator().apply {
        duration = resources.getInteger(R.integer.mocha_suggestions_anim_duration).toLong()
        addUpdateListener {
            // Each frame writes the animated height into this view's layout params, and onLayout
            // skips its own height calculation while this runs.
            layoutParams.height = it.animatedValue as Int
            requestLayout()
        }
        // Animator calls onAnimationEnd after cancel() too, so a cancelled collapse also closes
        // the widget.
        doOnEnd { closeSearchWidgetForPrivateSearch() }
    }

    /**
     * Every click builds a new popup at the end edge of the cogwheel, and the menu listener gets
     * this widget.
     */
    private val mochaSettingsCogwheelOnClickListener: (View) -> Unit = { view ->
        val popupMenu = PopupMenu(context, view, Gravity.END, 0, R.style.Mocha_PopupMenu)
        popupMenu.menuInflater.inflate(R.menu.personalised_search_settings, popupMenu.menu)
        popupMenu.setOnMenuItemClickListener(SearchMenuItemClickListener(this@MochaSearchWidget))
        popupMenu.show()
        livePopupMenu = popupMenu
    }

    @Inject
    internal lateinit var controller: SearchStore

    @Inject
    internal lateinit var viewModel: SearchViewModel

    @Inject
    internal lateinit var searchImpressions: ImpressionCounts

    @Inject
    internal lateinit var searchImpressionTracker: ImpressionTracker

    /**
     * A second tracker of the same type: searchImpressionTracker watches the results list, this
     * one watches the quick-links strip.
     */
    @Inject
    internal lateinit var quickLinksImpressionTracker: ImpressionTracker

    @Inject
    internal lateinit var viewHolderHelper: ThumbnailLoader

    @Inject
    internal lateinit var styles: SearchStyles

    /**
     * A val with no initializer, so init must assign it; it is set after applyTheme.
     */
    private val recyclerViewHelper: SearchListDimens

    init {
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setWillNotDraw(false)
        (MochaSdkInternal.searchWidget as SearchComponent).inject(this)
        if (viewModel.isPrivateSearchOn) {
            // post defers the handover, and View queues the runnable until the view is attached.
            post { closeSearchWidgetForPrivateSearch() }
        }
        // Shown only when enabled and private search is off; if enabled with private search on, it
        // starts GONE and the posted handover runs.
        visibility = if (viewModel.isEnabled() && !viewModel.isPrivateSearchOn) View.VISIBLE else View.GONE
        applyTheme()
        recyclerViewHelper = SearchListDimens(context, binding.mochaRecyclerView)
        binding.mochaRecyclerView.adapter = itemsAdapter
        binding.mochaQuickLinksHorizontalList.adapter = quickLinksAdapter
        binding.mochaSettingsCogwheel.apply {
            // SRC_ATOP tints the icon's opaque pixels with the primary color.
            setColorFilter(PorterDuffColorFilter(styles.primaryColor, PorterDuff.Mode.SRC_ATOP))
            setOnClickListener(mochaSettingsCogwheelOnClickListener)
        }
    }

    private fun applyTheme() = binding.apply {
        root.background = if (styles.preferences.isDarkModeEnabled()) {
            // Layers draw bottom to top: keyboard color, then black at alpha 90 of 255 to darken
            // it, then the gradient. Light mode leaves out the middle layer.
            LayerDrawable(
                arrayOf<Drawable>(
                    ColorDrawable(styles.themeColors.keyboardBackgroundColor),
                    ColorDrawable(ColorUtils.setAlphaComponent(Color.BLACK, 90)),
                    styles.gradientBackground
                )
            )
        } else {
            LayerDrawable(arrayOf<Drawable>(ColorDrawable(styles.themeColors.keyboardBackgroundColor), styles.gradientBackground))
        }
        mochaSearchLabel.setTextColor(styles.secondaryTextColor)
    }

    private fun renderQuickLinksState(state: SearchWidgetState.QuickLinksState) = with(binding) {
        mochaQuickLinksHorizontalList.isVisible = state.display == QuickLinksDisplay.HORIZONTAL
        quickLinksAdapter.mode = when (state.display) {
            QuickLinksDisplay.HIDDEN -> QuickLinkAdapter.Mode.HIDDEN
            QuickLinksDisplay.HORIZONTAL -> QuickLinkAdapter.Mode.HORIZONTAL
        }
        // Forces existing rows to rebind after the mode change, since submitList only updates
        // items its diff sees as changed.
        quickLinksAdapter.notifyDataSetChanged()
        // Scrolls back to the first item once the new list is committed.
        quickLinksAdapter.submitList(state.items) {
            mochaQuickLinksHorizontalList.scrollToPosition(0)
        }
        val displayedQuickLinks = when (state.display) {
            QuickLinksDisplay.HIDDEN -> null
            QuickLinksDisplay.HORIZONTAL -> binding.mochaQuickLinksHorizontalList
        }
        // Stopped and restarted on every emission so it watches at most one list; HIDDEN leaves it
        // stopped.
        quickLinksImpressionTracker.stopTracking()
        displayedQuickLinks?.let {
            quickLinksImpressionTracker.startTracking(
                it,
                setOf(ImpressionCounts.ImpressionType.QuickLinkType)
            )
        }
    }

    private fun renderState(state: SearchWidgetState) {
        Logger.debug("renderState")
        Logger.debug("\tquick links. display? " + state.searchListQuickLinks.display)
        state.searchListQuickLinks.items.forEach {
            Logger.debug("\t\t$it")
        }
        Logger.debug("\tresults. display? " + state.showResults)
        state.searchListResults.forEach {
            Logger.debug("\t\t$it")
        }
        binding.mochaSearchLabel.isVisible = state.showTitle
        // isInvisible keeps the list's space when results are hidden, while the title and logos
        // use isVisible and collapse to GONE.
        binding.mochaRecyclerView.isInvisible = !state.showResults
        binding.mochaLogo.isVisible = state.showResults
        binding.mochaLogoLabel.isVisible = state.showResults
        // Results pass through the list dimens helper before they reach the adapter.
        val resultsToDisplay = recyclerViewHelper.displayableResults(state.searchListResults)
        itemsAdapter.submitList(resultsToDisplay) {
            binding.mochaRecyclerView.scrollToPosition(0)
        }
        recentsController.render(state.displayRecentSearches, state.recentSearches)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Sees only quick-links changes, and distinctUntilChanged limits the full rebind above to
        // real changes; the second collector renders every state.
        controller.stateStore
            .map { it.searchListQuickLinks }
            .distinctUntilChanged()
            .onEach(::renderQuickLinksState)
            .launchIn(scope)
        controller.stateStore
            .onEach(::renderState)
            .launchIn(scope)
        // The controller gets the same scope whose children are cancelled on detach.
        controller.onAttached(scope)
        searchImpressionTracker.startTracking(
            binding.mochaRecyclerView,
            setOf(
                ImpressionCounts.ImpressionType.SuggestionType,
                ImpressionCounts.ImpressionType.BrandType,
                ImpressionCounts.ImpressionType.ProductType
            ),
        )
    }

    override fun onDetachedFromWindow() {
        // Teardown undoes attach: dismiss the menu, detach the controller, cancel the collectors,
        // stop both trackers, then call super.
        livePopupMenu?.dismiss()
        controller.onDetached()
        scope.coroutineContext.cancelChildren()
        searchImpressionTracker.stopTracking()
        quickLinksImpressionTracker.stopTracking()
        super.onDetachedFromWindow()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // While collapsing, the animator drives the height instead.
        if (changed && !searchWidgetCollapseAnimator.isRunning) {
            val root = binding.root
            // Runs only when the bounds changed, and applies the calculated height to the inflated
            // root.
            root.layoutParams.height = heightCalculator.calculateHeight()
            root.requestLayout()
        }
    }
}
