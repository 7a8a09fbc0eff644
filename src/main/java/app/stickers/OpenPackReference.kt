package app.stickers

import android.os.Bundle
import androidx.navigation.u_2
import stickers.StickerPackFragment

// Opens the selected sticker pack in its own screen
class OpenPackReference(private val fragment: StickerPacksFragment) : (PackView) -> Unit {
	override fun invoke(pack: PackView) {
		val newFragment = StickerPackFragment().apply {
			arguments = Bundle().apply {
				// The new screen receives only the pack id, under this key.
				putString("sticker_pack_key", pack.id)
			}
		}
		val supportFragmentManager = fragment.requireActivity().supportFragmentManager
		u_2.f(supportFragmentManager, newFragment, false, 6)
	}
}
