package app.content

import app.home.NewsItem
import app.home.ShopItem
import com.calsara.keyboard.features.mainApp.core.repository.NewsApiClient
import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.Vibe
import com.qualeren.sdk.Pack
import db.HomeData
import hf.p_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * The home screen's content: news from the news client, shop items, sticker packs, wallpapers and
 * banners from the SDK.
 */
class ContentRepository(private val newsClient: NewsApiClient) {

    sealed class BannerContent(private val imageUrl: String) : HomeData.BannerInfo {
        abstract val value: String

        override fun imageUrl(): String = imageUrl

        data class Theme(override val value: String, val image: String) : BannerContent(image)
        data class Stickers(override val value: String, val image: String) : BannerContent(image)
        data class Weblink(override val value: String, val image: String) : BannerContent(image)
    }

    fun fetchNews(): p_2<List<NewsItem>> =
        newsClient.fetchItems(null)
            .e { items -> items.map { NewsItem(it.created, it.text, it.imageUrl, it.url) } }

    fun fetchShopItems(): p_2<List<ShopItem>> = p_2.c {
        MochaSdk.Shop().recommendations()?.products.orEmpty()
            .map { ShopItem(it.thumbnail, it.link.url) }
    }

    fun fetchStickers(): p_2<List<Pack>> = p_2.c { runBlocking { checkVibesCoroutine() } }

    suspend fun fetchWallpaperCount(): Int =
        MochaSdk.Vibes().getVibes(Vibe.Type.WALLPAPER, null)
            .count { !it.creatives.isNullOrEmpty() }

    /**
     * The SDK's banners that carry an image and a link, as web links. count, the wallpaper count
     * fetched before, is not used here: the presenter adds the wallpaper banner itself.
     */
    suspend fun fetchBanners(count: Int): List<BannerContent> = withContext(Dispatchers.IO) {
        MochaSdk.Banners().getAllBanners().mapNotNull { banner ->
            val image = banner.imageUrl ?: return@mapNotNull null
            banner.link?.let { BannerContent.Weblink(it, image) }
        }
    }
}
