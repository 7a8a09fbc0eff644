package app.home2

import android.view.View
import app.keyboard.factory.ToolbarButton
import keyboard.expandedbuttons.ExpandedButtonsScreen

/**
 * Tap on a button of the expanded-buttons grid: runs the button's own click. The screen and kind
 * are those the grid passes; the button's click sets its own screen, which replaces the grid.
 */
class ButtonClickListener(
    val button: ToolbarButton,
    val screen: ExpandedButtonsScreen,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        button.performClick()
    }
}
