package wallpapers

/**
 * A wallpaper of the main app's list: the vibe id, its thumbnail and the full image URL.
 */
data class Wallpaper(val id: String, val thumbnailUrl: String, val imageUrl: String)
