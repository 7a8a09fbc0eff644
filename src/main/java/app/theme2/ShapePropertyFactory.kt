package app.theme2

/**
 * Wraps the parsed version list as a shape property.
 */
private object ShapePropertyFactory : (List<*>) -> ThemeProperty.ShapeProperty {
    override fun invoke(configs: List<*>) = ThemeProperty.ShapeProperty(configs)
}
