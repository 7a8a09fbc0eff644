/*
 * Holds a replaceable factory that builds a Config of buttons and plugins for a ToolbarHost; the
 * default returns empty collections.
 */
package app.keyboard.factory

object ToolbarConfig {
    @JvmField
    var defaultFactory: ((ToolbarHost) -> Config) = { Config() }

    data class Config(
        val buttons: List<ToolbarButton> = listOf(),
        val plugins: Set<Any> = setOf()
    )
}
