/*
 * Loads a keyword-to-emoji table from the emojis-inverse.json asset on a coroutine started at
 * construction. Lookups then return at most three emojis that the paint can draw.
 */
package app.vibes4

import android.content.Context
import android.graphics.Paint
import hk.d0_2
import hk.p_2
import hk.w_2
import ie.z
import ij.k0_2
import java.io.InputStream
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class EmojiBank(
    context: Context
) {
    /**
     * Synchronized because the loading coroutine writes entries while callers may already be
     * reading. A repeated keyword overwrites the earlier list.
     */
    val emojisByKeyword: MutableMap<String, List<String>> =
        Collections.synchronizedMap(mutableMapOf<String, List<String>>())
    val paint = Paint()
    var lastResults: List<String>? = null

    init {
        CoroutineScope(k0_2.b).launch {
            val inputStream: InputStream = context.assets.open("emojis-inverse.json")
            inputStream.use {
                val reader = z(w_2(p_2(inputStream, d0_2())))
                reader.c()
                while (reader.j()) {
                    val keyword = reader.D()
                    val emojis = reader.U() as List<*>
                    emojisByKeyword[keyword] = emojis.filterIsInstance<String>()
                }
                reader.h()
            }
        }
    }

    fun getSupportedEmojis(
        keyword: String
    ): List<String>? {
        lastResults = null
        // Returns null for an unknown keyword, or for one not yet loaded. For example, five mapped
        // emojis where the second lacks a glyph yield the first, third and fourth.
        val emojis = emojisByKeyword[keyword]?.filter {
            paint.hasGlyph(it)
        }?.take(3)
        this.lastResults = emojis
        return emojis
    }
}
