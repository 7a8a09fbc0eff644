package app.theme2

/**
 * Wraps the parsed version list as an image property.
 */
private object ImagePropertyFactory : (List<*>) -> ThemeProperty.ImageProperty {
    override fun invoke(configs: List<*>) = ThemeProperty.ImageProperty(configs)
}
