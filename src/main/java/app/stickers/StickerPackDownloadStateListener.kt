/*
 * Forwards sticker pack download statuses to the list view model, reloading installed packs when a
 * download completes.
 */
package app.stickers

import com.qualeren.keyboard.framework.vibes.internal.vibes.stickers.StickerPackDownloadService

internal class StickerPackDownloadStateListener(
    private val viewModel: StickerPacksListViewModel
) : (StickerPackDownloadService.Status) -> Unit {

    override fun invoke(state: StickerPackDownloadService.Status) {
        // Only a Downloaded status triggers a reload; every other status is ignored.
        when (state) {
            is StickerPackDownloadService.Status.Downloaded -> {
                viewModel.loadInstalledPacks()
            }

            else -> {
                // no-op
            }
        }
    }
}
