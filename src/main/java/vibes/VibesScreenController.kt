/*
 * Base for a screen that the presenter drives. It owns a VibesScreenViewHandler, passes sections
 * on to it and toggles the binding's clear button, while subclasses handle set-up, starting a
 * search and showing results. detach removes all four view layers through the handler's
 * ViewsHandler, then clears the editor.
 */
package vibes

import android.graphics.drawable.Drawable
import android.view.View
import listitem.ObservableItem

abstract class VibesScreenController<V>(
    val viewHandler: VibesScreenViewHandler<V>
) {
    open fun detach() {
        viewHandler.viewsHandler.apply {
            removeViewAboveToolbar()
            removeViewOverKeyboardAndToolbar()
            removeOverlay()
            removeView()
        }

        viewHandler.editor.clear()
    }

    abstract fun setUp()
    abstract fun onSearchStarted()

    abstract fun showSearchState()

    /**
     * clearButton is nullable, so a layout without one skips both toggles.
     */
    open fun hideClearButton() {
        viewHandler.binding.clearButton?.also {
            it.visibility = View.GONE
        }
    }

    open fun clearSearchText() {
        viewHandler.binding.searchText.apply {
            setText(null)
        }
    }

    open fun showClearButton() {
        viewHandler.binding.clearButton?.also {
            it.visibility = View.VISIBLE
        }
    }

    fun setSections(sections: List<ObservableItem>) {
        viewHandler.setSections(sections)
    }

    abstract fun setSearchIcon(
        searchButton: Drawable,
        searchButtonWidth: Int,
        searchButtonEnabledTextColor: Int
    )

    abstract fun showVibes(vibes: List<V>)
}
