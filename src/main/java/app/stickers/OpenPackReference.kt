/*
 * Opens a tapped pack in its own screen. It builds a StickerPackFragment whose arguments carry the
 * pack id under "sticker_pack_key", then swaps it in through the host activity's fragment manager.
 */
package app.stickers

import android.os.Bundle
import app.home.replace
import stickers.StickerPackFragment

// Opens the selected sticker pack in its own screen
class OpenPackReference(private val fragment: StickerPacksFragment) : (PackView) -> Unit {
	override fun invoke(pack: PackView) {
		val newFragment = StickerPackFragment().apply {
			arguments = Bundle().apply {
				putString("sticker_pack_key", pack.id)
			}
		}
		val supportFragmentManager = fragment.requireActivity().supportFragmentManager
		supportFragmentManager.replace(newFragment)
	}
}
