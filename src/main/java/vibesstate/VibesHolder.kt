package vibesstate

import app.vibes3.VibesDbModule

/**
 * Holds the vibes database module that AppInitializer builds, and whether vibes are enabled.
 * ContentUpdatesWorker reads it as VibesExtensions: initialized once the module is set, the app
 * graph the module was built over, and the name of a vibes content folder.
 */
object VibesHolder {
    lateinit var vibesDbModule: VibesDbModule
    var vibesEnabled = false

    val initialized: Boolean get() = ::vibesDbModule.isInitialized

    val component get() = vibesDbModule.component

    fun folderName(name: String) = name
}
