package widget

import android.view.View
import androidx.core.graphics.drawable.DrawableCompat

/** Tints the view's background with the colour, or sets it as a plain colour when there is none. */
fun View.applyBackgroundColor(color: Int) {
    val current = background
    if (current == null) {
        setBackgroundColor(color)
    } else {
        background = DrawableCompat.wrap(current.mutate()).apply { DrawableCompat.setTint(this, color) }
    }
}
