package keyboard.themepicker

import android.graphics.drawable.Drawable

/**
 * Calls a presenter can make on the theme picker screen, plus the border state it reads back.
 */
interface ThemePickerView {
    fun setApplyEnabled(enabled: Boolean)
    fun close()
    fun setPreviewImage(drawable: Drawable?)
    fun setBorderSwitched(borderSwitched: Boolean)
    val isBorderSwitched: Boolean
}
