/*
 * Styles a TextView for the debug config screen with a minimum height, equal padding on every
 * side, and a click that runs DebugConfigRestartAction with this setup's value.
 */
package app.debug

import android.widget.TextView
import app.ui.ActionClickListener
import com.calsara.keyboard.DebugConfigActivity
import kotlin.math.roundToInt

class DebugTextViewSetup(
    val context: DebugConfigActivity,
    val padding: Int,
    val value: String
) : (TextView) -> Unit {

    override fun invoke(target: TextView) {
        // Converts 40 dp to pixels, so a density of 2.75 gives 110.
        target.setMinHeight((context.resources.displayMetrics.density * 40).roundToInt())
        target.setPadding(padding, padding, padding, padding)
        target.setOnClickListener(
            ActionClickListener(
                DebugConfigRestartAction(context, value)
            )
        )
    }
}
