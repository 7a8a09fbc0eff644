/*
 * Commands the home presenter sends to its Moxy view; with AddToEndSingle, the view state keeps
 * only the latest call of each command and replays those to a view that reattaches.
 */
package app.home

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface HomeView : MvpView {
    @AddToEndSingle
    fun showLoading()

    @AddToEndSingle
    fun showNews(news: List<NewsItem>)

    @AddToEndSingle
    fun showBanners(banners: List<Banner>)

    @AddToEndSingle
    fun hideLoading()

    @AddToEndSingle
    fun showShopItems(items: List<ShopItem>)

    @AddToEndSingle
    fun showError()

    @AddToEndSingle
    fun setRefreshing(refreshing: Boolean)

    @AddToEndSingle
    fun showWallpapersSection(visible: Boolean)
}
