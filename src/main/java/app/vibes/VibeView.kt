/*
 * Grid item model: a vibe with its creatives, thumbnail, aspect ratio and index.
 */
package app.vibes

import com.qualeren.sdk.Vibe

data class VibeView(
    val thumbnailUrl: String?,
    val widthHeightRatio: Float,
    val vibe: Vibe,
    val format: Vibe.Creative,
    val index: Int,
    val previewFormat: Vibe.Creative,
)
