/*
 * Navigator contract: reports visibility, holds an optional current ToolbarController, and
 * registers listeners whose single callback takes a visibility flag.
 */
package app.keyboard.factory

interface Navigator {
    fun isVisible(): Boolean
    fun setController(controller: ToolbarController)
    fun getController(): ToolbarController?
    fun clear()
    fun addListener(listener: NavigatorListener)
    fun removeListener(listener: NavigatorListener)

    interface NavigatorListener {
        fun onVisibilityChanged(visible: Boolean)
    }
}
