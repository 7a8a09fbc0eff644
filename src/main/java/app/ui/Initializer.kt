package app.ui

/**
 * A start-up step that AppInitializer runs once per process.
 */
interface Initializer {
    fun initialize()
}
