/*
 * Wraps a configuration list into ThemeProperty.Image; the element type is not checked at runtime.
 */
package app.theme2

private object ImagePropertyFactory : (List<*>) -> ThemeProperty.Image {
    override fun invoke(configs: List<*>) = ThemeProperty.Image(configs as List<Nothing>)
}
