/*
 * Wraps a configuration list into ThemeProperty.Color; the element type is not checked at runtime.
 */
package app.theme2

private object ColorPropertyFactory : (List<*>) -> ThemeProperty.Color {
    override fun invoke(configs: List<*>) = ThemeProperty.Color(configs as List<Nothing>)
}
