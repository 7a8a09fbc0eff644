package config

/**
 * Toolbar layout switch: with the more button, buttons that do not fit go behind an expand button.
 */
object ToolbarFlags {
    val moreButtonEnabled = true
}
