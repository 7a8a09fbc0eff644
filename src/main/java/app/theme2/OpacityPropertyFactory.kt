/*
 * Wraps a configuration list into ThemeProperty.Opacity; the element type is not checked at
 * runtime.
 */
package app.theme2

private object OpacityPropertyFactory : (List<*>) -> ThemeProperty.Opacity {
    override fun invoke(configs: List<*>) = ThemeProperty.Opacity(configs as List<Nothing>)
}
