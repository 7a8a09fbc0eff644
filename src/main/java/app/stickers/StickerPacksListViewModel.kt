/*
 * Builds a list of sticker pack summaries from the SDK and hands it to the onPacksLoaded callback.
 * Loading starts from a direct call or from sticker bus events. It runs in the view model scope,
 * so it is cancelled when the model is cleared. The handler registered at construction is removed
 * in onCleared.
 */
package app.stickers

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.events.StickerEventBus
import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.Vibe
import kotlinx.coroutines.launch

class StickerPacksListViewModel(val context: Context, private val stickerEvents: StickerEventBus) : ViewModel() {
    var packsLoaded = false
    var onPacksLoaded: ((List<PackView>) -> Unit)? = null

    init {
        stickerEvents.addHandler(::onStickerEvent)
    }

    // Function references compare equal, so a fresh reference removes the one added in init
    override fun onCleared() {
        stickerEvents.removeHandler(::onStickerEvent)
    }

    /**
     * Packs are fetched first, then the vibes of each pack in turn, so there is one extra query
     * per pack.
     */
    fun loadInstalledPacks() = viewModelScope.launch {
        val packs = MochaSdk.Vibes().getPacks(Vibe.Type.STICKER)
        val packItems = packs.map { pack ->
            val vibes = MochaSdk.Vibes().getVibes(Vibe.Type.STICKER, pack.id)
            // A pack of 12 stickers gives at most 5 preview URLs, fewer if some have no creative
            // URL, while stickerCount stays 12.
            val previewUrls = vibes.take(5).mapNotNull { it.firstCreativeUrl } // take up to 5 previews
            PackView(
                id = pack.id,
                name = pack.name,
                stickers = previewUrls,
                stickerCount = vibes.size // number of stickers in the pack
            )
        }
        // If no callback is set, the built list is dropped.
        onPacksLoaded?.invoke(packItems)
    }

    private fun onStickerEvent() {
        if (!packsLoaded) {
            loadInstalledPacks()
        }
    }

    class StickerPacksListViewModelFactory(private val context: Context, private val stickerEvents: StickerEventBus) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return StickerPacksListViewModel(context, stickerEvents) as T
        }
    }

}
