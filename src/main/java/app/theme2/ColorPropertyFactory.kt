package app.theme2

/**
 * Wraps the parsed version list as a color property.
 */
private object ColorPropertyFactory : (List<*>) -> ThemeProperty.ColorProperty {
    override fun invoke(configs: List<*>) = ThemeProperty.ColorProperty(configs)
}
