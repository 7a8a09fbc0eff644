package app.vibe

import android.content.ClipDescription
import com.qualeren.sdk.Vibe.Creative

/**
 * MIME types usable for vibe creatives in the current editor, with a method to get a compatible creative with the largest width.
 *
 * @property editorMimeTypes MIME types supported by the [EditorInfo].
 * @property intentMimeTypes MIME types that an activity of the editor's app can handle.
 */
data class VibeCapability(
    val editorMimeTypes: List<String>,
    val intentMimeTypes: List<String>,
) {
    /**
     * Picks the matching [Creative] with the largest width from the given [creatives],
     * for the first type in [mimeTypeOrder] that has a match.
     */
    fun pickLargestCreative(mimeTypeOrder: List<String>, creatives: List<Creative>?): Creative? =
        mimeTypeOrder
            .asSequence()
            .mapNotNull { mimeTypeOrderItem ->
                creatives
                    ?.filter { creative -> ClipDescription.compareMimeTypes(creative.type, mimeTypeOrderItem) }
                    ?.maxByOrNull { creative -> creative.width.toInt() }
            }
            .firstOrNull()
}
