/*
 * Shows the private search notice inside a keyboard view and lets the user hide or reshow its
 * feedback popup. One shared ValueAnimator drives both directions: the close and show buttons
 * store a flag in preferences, set the height range and start the animator.
 * SearchAnimationUpdateListener applies each height, and FeedbackHideListener or
 * FeedbackShowListener switch visibility and the switch state. Each time the window changes
 * visibility, the view resynchronises from the view model and preferences, then applies dark or
 * light colors. The search widget must already be a SearchComponent when the view is constructed.
 */
package com.qualeren.sdk.search

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.calsara.keemojikeyboard.keyboard.R
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaPrivateSearchInfoBinding
import com.qualeren.sdk.internal.MochaSdkInternal
import com.qualeren.sdk.internal.framework.data.PreferenceStore
import com.qualeren.sdk.search.internal.di.SearchComponent
import com.qualeren.sdk.search.internal.vm.SearchViewModel
import app.keyboard.factory.Editor
import app.keyboard.factory.ViewsHandler

class SearchPrivateInfoView(
    context: Context,
    editor: Editor?,
    val viewsHandler: ViewsHandler
) : FrameLayout(context, null, 0, 0) {

    val binding: MochaPrivateSearchInfoBinding

    /**
     * Full popup height in pixels, used as one end of the height animation in both directions.
     */
    @JvmField internal val popupHeight: Int
    /**
     * Shared by the close and show buttons; each click sets its own value range before starting
     * it.
     */
    @JvmField internal val heightAnimator: ValueAnimator

    /**
     * Night and day icon variants are loaded once here and swapped in onWindowVisibilityChanged
     * according to dark mode.
     */
    private val closeIconNight: Drawable?
    private val closeIcon: Drawable?

    private val lockIconNight: Drawable?
    private val lockIcon: Drawable?

    private val silentIconNight: Drawable?
    private val silentIcon: Drawable?

    internal lateinit var viewModel: SearchViewModel

    /**
     * privateSearchInfo set to true records that the popup was dismissed.
     */
    internal lateinit var preferences: PreferenceStore

    init {
        val inflater = LayoutInflater.from(context)
        // Inflated without attaching to this view, then added explicitly, so binding gets the
        // inflated root.
        val view = inflater.inflate(R.layout.mocha_private_search_info, this, false).also {
            addView(it)
        }

        binding = MochaPrivateSearchInfoBinding.bind(view)

        popupHeight = context.resources.getDimensionPixelSize(R.dimen.mocha_search_feedback_popup_height)
        heightAnimator = ValueAnimator().apply {
            duration = resources.getInteger(R.integer.mocha_suggestions_anim_duration).toLong()
            addUpdateListener(SearchAnimationUpdateListener(this@SearchPrivateInfoView, DEFAULT_STATE))
        }

        closeIconNight = ContextCompat.getDrawable(context, R.drawable.mocha_ic_feedback_close_night_24)
        closeIcon = ContextCompat.getDrawable(context, R.drawable.mocha_ic_feedback_close_24)

        lockIconNight = ContextCompat.getDrawable(context, R.drawable.mocha_ic_lock_night)
        lockIcon = ContextCompat.getDrawable(context, R.drawable.mocha_ic_lock)

        silentIconNight = ContextCompat.getDrawable(context, R.drawable.mocha_ic_silent_night)
        silentIcon = ContextCompat.getDrawable(context, R.drawable.mocha_ic_silent)

        val searchWidget = MochaSdkInternal.searchWidget

        // The cast throws unless MochaSdkInternal.searchWidget is a SearchComponent at this point.
        val searchComponent = searchWidget as SearchComponent
        viewModel = searchComponent.viewModelProvider.get()
        preferences = searchComponent.contextHolder

        // The flag is stored before the animation starts, so a later visibility sync keeps the
        // popup hidden even if the animation does not finish.
        binding.mochaSearchFeedbackCloseButton.setOnClickListener {
            // animate popup hiding
            preferences.privateSearchInfo.set(true)
            heightAnimator.apply {
                // Shrinks the popup from full height to 0; with a 300 px height, the update
                // listener sets heights from 300 down to 0, and the hide listener then removes it
                // from layout.
                setIntValues(popupHeight, 0)
                addListener(FeedbackHideListener(this@SearchPrivateInfoView))
            }.start()
        }

        binding.mochaSearchShowFeedback.setOnClickListener {
            // animate popup showing
            preferences.privateSearchInfo.set(false)
            heightAnimator.apply {
                // Grows the popup from 0 to full height after the show listener makes it visible.
                setIntValues(0, popupHeight)
                addListener(FeedbackShowListener(this@SearchPrivateInfoView))
            }.start()
        }

        // Only flips the view model flag; this view's own visibility follows it at the next
        // onWindowVisibilityChanged with VISIBLE.
        binding.mochaSearchPublicPrivateSwitch.setOnClickListener {
            // toggle private search
            viewModel.isPrivateSearchOn = !viewModel.isPrivateSearchOn
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        if (visibility == View.VISIBLE) {
            // The whole view is shown only while private search is on.
            this@SearchPrivateInfoView.visibility = if (viewModel.isPrivateSearchOn) View.VISIBLE else View.GONE
            // Only a stored true hides the popup; false or null shows it.
            binding.mochaSearchFeedbackPopup.visibility = if (preferences.privateSearchInfo.get() == true) View.GONE else View.VISIBLE

            // Disables and dims the switch while the popup is visible, the same state the show and
            // hide listeners set.
            binding.mochaSearchPublicPrivateSwitch.isEnabled = !(binding.mochaSearchFeedbackPopup.visibility == View.VISIBLE)
            binding.mochaSearchPublicPrivateSwitch.alpha = if (binding.mochaSearchPublicPrivateSwitch.isEnabled) 1.0f else 0.5f
        }
        // Colors and icons are applied on every visibility change, not only when the view becomes
        // visible.
        if (preferences.isDarkModeEnabled()) {
            binding.mochaSearchFeedbackPopup.setBackgroundColor(Color.BLACK)
            binding.mochaSearchBottom.setBackgroundColor(Color.BLACK)
            binding.mochaFeedbackHeader.setTextColor(Color.WHITE)
            binding.mochaSearchLockText.setTextColor(Color.WHITE)
            binding.mochaSearchSilentText.setTextColor(Color.WHITE)
            binding.mochaSearchPublicPrivateSearchState.setTextColor(Color.WHITE)
            binding.mochaPersonalisedSearchText.setTextColor(Color.WHITE)

            binding.mochaSearchFeedbackCloseButton.setImageDrawable(closeIconNight)
            binding.mochaSearchLockIcon.setImageDrawable(lockIconNight)
            binding.mochaSearchSilentIcon.setImageDrawable(silentIconNight)
        } else {
            // Light mode uses a color resource for the popup background and plain white or black
            // elsewhere.
            binding.mochaSearchFeedbackPopup.setBackgroundColor(context.getColor(R.color.personalizedSearchPopupBackground))
            binding.mochaSearchBottom.setBackgroundColor(Color.WHITE)
            binding.mochaFeedbackHeader.setTextColor(Color.BLACK)
            binding.mochaSearchLockText.setTextColor(Color.BLACK)
            binding.mochaSearchSilentText.setTextColor(Color.BLACK)
            binding.mochaSearchPublicPrivateSearchState.setTextColor(Color.BLACK)
            binding.mochaPersonalisedSearchText.setTextColor(Color.BLACK)

            binding.mochaSearchFeedbackCloseButton.setImageDrawable(closeIcon)
            binding.mochaSearchLockIcon.setImageDrawable(lockIcon)
            binding.mochaSearchSilentIcon.setImageDrawable(silentIcon)
        }

        super.onWindowVisibilityChanged(visibility)
    }

    companion object {
        /**
         * Selects the popup-height branch in SearchAnimationUpdateListener; any other kind treats
         * the container as an ExpandableNestedLayout.
         */
        const val DEFAULT_STATE = 0
    }
}
