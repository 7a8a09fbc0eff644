/*
 * Loads a sticker pack and its sticker image URLs from MochaSdk and puts them into a
 * StickerPackView.
 */
package stickers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.Vibe

class StickerPackViewModel : ViewModel() {

    suspend fun getPackView(packId: String?): StickerPackView? {
        // A null id, or a pack the SDK does not return, gives null.
        if (packId == null) return null
        val pack = MochaSdk.Vibes().getPack(Vibe.Type.STICKER, packId)
        if (pack != null) {
            // Stickers that have no firstCreativeUrl are left out, so the grid can have fewer
            // items than the pack.
            val urls = MochaSdk.Vibes().getVibes(Vibe.Type.STICKER, packId).mapNotNull { it.firstCreativeUrl }
            return StickerPackView(pack.id, pack.name, urls)
        }
        return null
    }

    class ViewModelFactory : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T = StickerPackViewModel() as T
    }
}
