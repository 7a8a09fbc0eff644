/*
 * Applies 20sp bold text in the default typeface and equal padding on all four sides to a
 * TextView.
 */
package app.debug

import android.graphics.Typeface
import android.widget.TextView

class TextViewStyler(private val padding: Int) : (TextView) -> Unit {
    override fun invoke(view: TextView) {
        view.textSize = 20.0F
        view.setTypeface(null, Typeface.BOLD)
        view.setPadding(padding, padding, padding, padding)
    }
}
