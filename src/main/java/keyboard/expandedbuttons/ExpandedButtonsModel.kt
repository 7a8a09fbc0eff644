/*
 * Holds the expanded flag and the nested buttons that ExpandedButtonsScreen reads.
 */
package keyboard.expandedbuttons

import app.keyboard.factory.ToolbarButton

class ExpandedButtonsModel : androidx.databinding.a_2() {
        var expanded: Boolean = false
            set(value) {
                // Every assignment, even of the same value, calls c(1) after storing.
                field = value
                c(1)
            }
        lateinit var nestedButtons: List<ToolbarButton>
    }
