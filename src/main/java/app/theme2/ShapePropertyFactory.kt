/*
 * Wraps a configuration list into ThemeProperty.Shape; the element type is not checked at runtime.
 */
package app.theme2

private object ShapePropertyFactory : (List<*>) -> ThemeProperty.Shape {
    override fun invoke(configs: List<*>) = ThemeProperty.Shape(configs as List<Nothing>)
}
