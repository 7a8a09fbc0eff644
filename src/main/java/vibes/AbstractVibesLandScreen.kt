/*
 * A base controller for landscape vibes screens where search uses its own inflated search bar
 * instead of the main layout. The search bar binding and the layout manager are each built lazily
 * on first use and then reused. The search bar is styled from the drawable and background
 * providers when it is inflated. onSearchStarted enters search mode only when the subclass reports
 * search as inactive: it hides the views handler, shows the search bar and hides contentGroup.
 * showSearchState reverses these steps and clears the text. Subclasses supply the layout manager,
 * the adapter and the search-mode flag.
 */
package vibes

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.search.SearchDrawableProvider
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaVibesLandSearchBinding
import app.theme3.SolidBackgroundProvider
import app.ui.InputMethodUtils
import app.vibes3.Refreshable
import app.keyboard.factory.ViewsHandler

@Suppress("TooManyFunctions")
abstract class AbstractVibesLandScreen<V : Any>(
    val viewsHandler: ViewsHandler,
    val genericScreenViewHandler: VibesScreenViewHandler<V>,
    val context: Context,
    val vibesStyles: SearchDrawableProvider,
    val backgroundStyles: SolidBackgroundProvider,
) : VibesScreenController<V>(genericScreenViewHandler),
    Refreshable {

    /**
     * Built on the first showVibes call, so later list updates reuse one layout manager.
     */
    val layoutManagerLazy: Lazy<RecyclerView.LayoutManager> = lazy { createLayoutManager() }

    /**
     * Inflated on first access through searchBinding, which any of the search text or clear button
     * methods can trigger.
     */
    val searchBindingLazy: Lazy<MochaVibesLandSearchBinding> = lazy {
        MochaVibesLandSearchBinding
            .inflate(InputMethodUtils.getThemedInflater(context))
            .apply {
                // Inflated without a parent, so the root gets explicit params: full width and its
                // own content height.
                root.layoutParams = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                root.background = backgroundStyles.createColorDrawable()
                backButton.setImageDrawable(vibesStyles.getBackgroundDrawable())
                searchContainer.background = vibesStyles.keyboardBackgroundStyles.createColorDrawable()
                search.apply {
                    setTextColor(vibesStyles.getActiveTheme().keyboardTextColor)
                    setHintTextColor(vibesStyles.getSearchTintColor())
                }
                clearButton.setImageDrawable(vibesStyles.getClearIconDrawable())
            }
    }

    abstract fun createLayoutManager(): RecyclerView.LayoutManager
    abstract fun createAdapter(): BaseVibesAdapter<V, *>
    abstract fun isSearchActive(): Boolean
    abstract fun setSearchMode(searchActive: Boolean)

    val searchBinding: MochaVibesLandSearchBinding by searchBindingLazy

    /**
     * Removes the overlay and refocuses search without changing search mode.
     */
    final override fun refresh() {
        viewsHandler.removeOverlay()
        genericScreenViewHandler.focusSearch()
    }

    /**
     * Leaves search mode first, then shows the views handler, removes the overlay and the view
     * above the toolbar, and restores contentGroup before clearing the query.
     */
    final override fun showSearchState() {
        setSearchMode(false)

        viewsHandler.show()
        viewsHandler.removeOverlay()
        genericScreenViewHandler.focusSearch()
        viewsHandler.removeViewAboveToolbar()
        genericScreenViewHandler.binding.contentGroup?.visibility = View.VISIBLE
        searchBinding.search.text = null
    }

    /**
     * Makes the vibes list visible and passes all three arguments unchanged to bindAdapter.
     */
    override fun setSearchIcon(drawable: Drawable, indexRes: Int, thumbUrl: Int) {
        genericScreenViewHandler.binding.vibes.visibility = View.VISIBLE
        genericScreenViewHandler.bindAdapter(genericScreenViewHandler.binding.vibes, drawable, indexRes, thumbUrl)
    }

    final override fun onSearchStarted() {
        // If search is already active, only hideViews runs again; the editor action listener below
        // is reattached in both cases.
        if (!isSearchActive()) {
            setSearchMode(true)

            viewsHandler.hide()

            viewsHandler.setViewVisible(searchBinding.root, true)
            viewsHandler.setOnHideListener(null)
            searchBinding.search.requestFocus()

            // contentGroup is nullable, and this step is skipped when the layout has none.
            genericScreenViewHandler.binding.contentGroup?.visibility = View.GONE
        } else {
            viewsHandler.hide()
        }

        searchBinding.search.setOnEditorActionListener(VibesEditorActionListener(genericScreenViewHandler))
    }

    /**
     * createAdapter is called on every update, while the layout manager comes from the shared lazy
     * instance.
     */
    final override fun showVibes(items: List<V>) {
        genericScreenViewHandler.binding.vibes.visibility = View.VISIBLE
        genericScreenViewHandler.showVibes(
            items,
            genericScreenViewHandler.binding.vibes,
            createAdapter(),
            layoutManagerLazy.value
        )
    }

    /**
     * Setting null empties the field; touching searchBinding here inflates the search bar if it
     * was not built yet.
     */
    final override fun clearSearchText() {
        searchBinding.search.text = null
    }

    /**
     * Only visibility changes; the clear button keeps its drawable from inflation.
     */
    final override fun hideClearButton() {
        searchBinding.clearButton.visibility = View.GONE
    }

    final override fun showClearButton() {
        searchBinding.clearButton.visibility = View.VISIBLE
    }
}
