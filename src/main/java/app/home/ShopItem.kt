/*
 * Mutable pair of optional image URL and link for one shop entry.
 */
package app.home

data class ShopItem(
    var imageUrl: String? = null,
    var link: String? = null
)
