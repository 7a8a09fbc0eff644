package vibesinjection

import app.vibes.VibeCreativeDownloader
import com.qualeren.keyboard.framework.vibes.internal.vibes.stickers.StickerPackDownloadService
import ime.AppComponents

/** The vibes services' injector. */
internal val component get() = VibesServiceInjector

/**
 * Members injection of the vibes services from the app's components.
 */
internal object VibesServiceInjector {

    fun inject(service: StickerPackDownloadService) {
        val components = AppComponents.ComponentHolder.privateInstance
        service.downloader = VibeCreativeDownloader(components.getContext())
        service.schedulers = components.createDualProvider()
    }
}
