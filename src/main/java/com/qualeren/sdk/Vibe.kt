/*
 * Models one vibe search result: a GIF, sticker or wallpaper with its creatives, score and rank,
 * implementing SearchResult. The nested Type enum maps to and from the lowercase wire names held
 * as constants in the companion object. Creative is the JSON shape of each media asset. Derived
 * values are computed lazily on first access and then cached.
 */
package com.qualeren.sdk

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
data class Vibe(
    val id: String,
    val type: Type,
    val createdAt: Long,
    val name: String?,
    val thumbnail: String?,
    val featured: Boolean?,
    val creatives: List<Creative>?,
    @JvmField internal val score: Double,
    val rank: Int,
) : SearchResult {
    override fun toString(): String {
        return "Vibe(type=$type, name=$name)"
    }

    @JsonClass(generateAdapter = true)
    @Keep
    data class Creative(
        val url: String,
        val type: String,
        val width: Int,
        val height: Int,
    )

    // First creative that is not the featured image.
    val firstCreativeUrl: String? by lazy {
        creatives?.firstOrNull { it.type != FEATURED_IMAGE }?.url
    }

    val analyticsID: String by lazy {
        // Takes the part of id before the first slash, so "abc/123" gives "abc"; an id without a
        // slash is returned whole.
        id.split("/").first()
    }

    companion object {
        const val TYPE_GIF = "gif"
        const val TYPE_STICKER = "sticker"
        const val TYPE_WALLPAPER = "wallpaper"
        const val FEATURED_IMAGE = "featured_image"
    }

    @Keep
    enum class Type {
        GIF,
        STICKER,
        WALLPAPER,
        ;

        override fun toString(): String = when (this) {
            GIF -> TYPE_GIF
            STICKER -> TYPE_STICKER
            WALLPAPER -> TYPE_WALLPAPER
        }

        companion object {
            fun fromWireName(value: String?): Type = when (value) {
                TYPE_GIF -> GIF
                TYPE_STICKER -> STICKER
                TYPE_WALLPAPER -> WALLPAPER
                else -> throw IllegalArgumentException("Unknown vibe type: $value")
            }
        }
    }
}
