/*
 * Reports which of its two sticker image types, webp and png, the focused editor accepts, by
 * matching each against the editor's declared content MIME types; webp also passes through the
 * sticker-specific webp type.
 */
package com.qualeren.keyboard.framework.vibes.internal.vibes.stickers

import android.content.ClipDescription
import android.content.Context
import android.view.inputmethod.EditorInfo
import androidx.core.view.inputmethod.EditorInfoCompat
import app.vibe.VibeCapabilityFactory

class StickerContentFilter(context: Context) : VibeCapabilityFactory(
    context,
    listOf("image/webp", "image/png")
) {
    override fun getMatchingTypes(editorInfo: EditorInfo): List<String> {
        val mimeTypes = EditorInfoCompat.getContentMimeTypes(editorInfo)
        // this.mimeTypes is the base-class property, while the local mimeTypes above shadows it
        // and holds the editor's types.
        return this.mimeTypes.filter { mime ->
            when (mime) {
                // An editor may accept webp stickers only through the sticker-specific type.
                "image/webp" -> mimeTypes.contains("image/webp.wasticker") ||
                    mimeTypes.any { ClipDescription.compareMimeTypes(mime, it) }
                else -> mimeTypes.any { ClipDescription.compareMimeTypes(mime, it) }
            }
        }
    }
}
