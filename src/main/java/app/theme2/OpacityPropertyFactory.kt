package app.theme2

/**
 * Wraps the parsed version list as an opacity property.
 */
private object OpacityPropertyFactory : (List<*>) -> ThemeProperty.OpacityProperty {
    override fun invoke(configs: List<*>) = ThemeProperty.OpacityProperty(configs)
}
