package app.theme

/**
 * Standard (built-in) keyboard [BaseTheme].
 */
data class KeyboardTheme(
    override val id: String,
    val styles: ThemeStyles
) : BaseTheme()
