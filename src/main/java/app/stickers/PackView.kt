/*
 * Holds one sticker pack's id, name, preview image strings and count; equality and hash use only
 * the id.
 */
package app.stickers

import android.graphics.drawable.ShapeDrawable
import androidx.databinding.BaseObservable

class PackView(val id: String, val name: String, val stickers: List<String>, val stickerCount: Int) : BaseObservable() {
	private val mFavorite = ShapeDrawable()

	override fun equals(other: Any?): Boolean {
		return other is PackView && other.id == id
	}

	override fun hashCode(): Int {
		return id.hashCode()
	}
}
