/*
 * Contract for managing views around the keyboard and toolbar. It attaches, adds and removes views
 * and overlays, brings them to the front, and shows or hides the host. It also reports heights,
 * padding and the current view.
 */
package app.keyboard.factory

import android.view.View

interface ViewsHandler {
    fun attachView(view: View)
    fun bringToFront(view: View)
    fun removeViewOverKeyboardAndToolbar()
    fun removeViewAboveToolbar()
    fun removeOverlay()
    fun hide()
    fun show()
    fun setPosition(position: Int, animate: Boolean)
    fun setViewVisible(view: View, visible: Boolean)
    fun setViewSelected(view: View, selected: Boolean)
    fun setViewEnabled(view: View, enabled: Boolean)
    fun addView(child: View)
    fun removeView()
    fun getPadding(): Int

    /**
     * The parameter is nullable, so callers may pass null as well as a listener.
     */
    fun setOnHideListener(listener: (() -> Unit)?)

    fun getCurrentViewHeight(): Int
    fun getPaddingTop(): Int
    /**
     * Nullable: there may be no current view.
     */
    fun getCurrentView(): View?
    fun setViewBelowKeyboard(view: View)
    fun setKeyboardContent(view: View)
    /**
     * Nullable: there may be no container.
     */
    fun getContainer(): View?
    fun bringContentToFront()
    fun bringKeyboardToFront()
    fun hideSelf()
}
