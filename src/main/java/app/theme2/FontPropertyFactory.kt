/*
 * Wraps a configuration list into ThemeProperty.Font; the element type is not checked at runtime.
 */
package app.theme2

private object FontPropertyFactory : (List<*>) -> ThemeProperty.Font {
    override fun invoke(configs: List<*>) = ThemeProperty.Font(configs as List<Nothing>)
}
