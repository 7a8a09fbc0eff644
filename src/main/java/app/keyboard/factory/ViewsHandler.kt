package app.keyboard.factory

import android.view.View

/**
 * Manages the views shown in the keyboard's toolbar area: attaching, ordering, visibility,
 * selection, enabled state, position and layout.
 */
interface ViewsHandler {
    fun attachView(view: View)
    fun bringToFront(view: View)
    fun detachView(view: View)
    fun removeAllViews()
    fun isVisible()
    fun hide()
    fun show()
    fun setPosition(position: Int, animate: Boolean)
    fun setViewVisible(view: View, visible: Boolean)
    fun setViewSelected(view: View, selected: Boolean)
    fun setViewEnabled(view: View, enabled: Boolean)
    fun addView(child: View)
    fun removeView(v: View)
    fun getPadding(): Int

    fun setOnHideListener(listener: (() -> Unit)?)

    fun getWidth(): Int
    fun getHeight(): Int
    fun getCurrentView(): View
    fun layoutViews()
    fun requestLayout()
    fun getContainer(): View
    fun invalidate()
    fun measure()
    fun bringToBack()
}
