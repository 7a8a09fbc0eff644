package vibesstate

import app.vibes3.VibesDbModule

/**
 * Holds the vibes database module that AppInitializer builds, and whether vibes are enabled.
 */
object VibesHolder {
    lateinit var vibesDbModule: VibesDbModule
    var vibesEnabled = false
}
