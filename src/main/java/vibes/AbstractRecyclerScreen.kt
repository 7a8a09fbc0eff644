/*
 * A base controller for vibes screens built on an ExpandableRecyclerView that coordinates the
 * ViewsHandler with the screen's view handler around search. onSearchStarted hides the views
 * handler, sets the list's bottom padding and records this in paddingApplied. showSearchState
 * undoes those steps only while that flag is set and then clears it, so a second call does
 * nothing. detach also stops the recycler view's animator and pending settle callback.
 */
package vibes

import com.qualeren.keyboard.framework.internal.ExpandableRecyclerView
import app.keyboard.factory.ViewsHandler

abstract class AbstractRecyclerScreen<V>(
        val viewsHandler: ViewsHandler,
        val genericScreenViewHandler: VibesScreenViewHandler<V>
) : VibesScreenController<V>(genericScreenViewHandler) {

    var paddingApplied = false

    /**
     * Cancels the running animator and removes the queued settleRunnable, so neither fires after
     * the screen is detached.
     */
    final override fun detach() {
        super.detach()

        getVibesView().apply {
            animator?.cancel()
            settleHandler.removeCallbacks(settleRunnable)
        }
    }

    final override fun showSearchState() {
        if (paddingApplied) {
            viewsHandler.bringContentToFront()

            genericScreenViewHandler.binding.vibes.apply {
                // Resets only the bottom padding to 0 and keeps the other sides, undoing what
                // onSearchStarted set.
                setPadding(paddingLeft, paddingTop, paddingRight, 0)
            }
            genericScreenViewHandler.focusSearch()
            paddingApplied = false
        }
    }

    final override fun onSearchStarted() {
        paddingApplied = true
        viewsHandler.hide()
        genericScreenViewHandler.binding.vibes.apply {
            // Sets the bottom padding to viewsHandler.getPadding() rather than adding to it, so repeated
            // calls never stack padding.
            setPadding(paddingLeft, paddingTop, paddingRight, viewsHandler.getPadding())
        }
        // Set again on every search start, replacing any listener already on searchText.
        genericScreenViewHandler.binding.searchText.setOnEditorActionListener(VibesEditorActionListener(genericScreenViewHandler))
    }

    abstract fun getVibesView(): ExpandableRecyclerView
}
