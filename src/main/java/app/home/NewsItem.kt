/*
 * One news entry for showNews; date and link are required, text and image optional.
 */
package app.home

data class NewsItem(
    val date: String,
    val text: String?,
    val imageUrl: String?,
    val link: String
)
