/*
 * Mutable toolbar button state. Each setter stores its value, then notifies the single
 * onChangedListener first and every added listener after it, in the order they were added. The
 * fields are @JvmField, so writing one directly skips notification, and the caller must then call
 * notifyListeners itself.
 */
package app.keyboard.factory

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

abstract class ToolbarButton {

    @JvmField
    var hasBackButton = false
    @JvmField
    var contentDescription: String? = null
    @JvmField
    var onChangedListener: (() -> Unit)? = null
    @JvmField
    var onHiddenListener: (() -> Unit)? = null

    @JvmField
    var iconResource = 0
    @JvmField
    var labelResource = 0
    @JvmField
    var active = false
    @JvmField
    var notificationCount: Int = 0
    @JvmField
    var selected = false
    @JvmField
    var hasTint = true
    @JvmField
    var enabled = true
    @JvmField
    var visible = true
    /**
     * Nothing here removes listeners, and a listener added twice runs twice per notify.
     */
    val listeners = mutableListOf<() -> Unit>()

    fun addListener(listener: () -> Unit) {
        listeners.add(listener)
    }

    fun setActive(active: Boolean) {
        this.active = active
        notifyListeners()
    }

    fun setSelected(selected: Boolean) {
        this.selected = selected
        notifyListeners()
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
        notifyListeners()
    }

    fun setVisible(visible: Boolean) {
        this.visible = visible
        notifyListeners()
    }

    fun setIconResource(@DrawableRes iconResource: Int) {
        this.iconResource = iconResource
        notifyListeners()
    }

    fun setLabelResource(@StringRes labelResource: Int) {
        this.labelResource = labelResource
        notifyListeners()
    }

    /**
     * Open so subclasses can check state before notifying. A listener that changes state and
     * notifies runs this again, nested inside the current call.
     */
    open fun notifyListeners() {
        onChangedListener?.invoke()
        listeners.forEach {
            it.invoke()
        }
    }

    abstract fun performClick()
}
