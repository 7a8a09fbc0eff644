/*
 * Requests a single item from NewsApiClient and converts the first one, if any, into a NewsItem
 * wrapped in Optional. An empty list passes null to toOptional.
 */
package news

import app.ui.Optional
import com.calsara.keyboard.features.mainApp.core.repository.NewsApiClient
import hf.p_2

class NewsFeed(val client: NewsApiClient) {
    data class NewsItem(
        val created: String?,
        val text: String?,
        val imageUrl: String?,
        val url: String
    )

    fun fetchNews(): p_2<Optional<NewsItem?>> =
        client.fetchItems(1)
            .e { list -> list.firstOrNull()?.toNewsItem().toOptional() }

    fun NewsApiClient.Item.toNewsItem(): NewsItem =
        NewsItem(
            created = created,
            text = text,
            imageUrl = imageUrl,
            url = url
        )
}
