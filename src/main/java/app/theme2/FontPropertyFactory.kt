package app.theme2

/**
 * Wraps the parsed version list as a font property.
 */
private object FontPropertyFactory : (List<*>) -> ThemeProperty.FontProperty {
    override fun invoke(configs: List<*>) = ThemeProperty.FontProperty(configs)
}
