/*
 * Drives the home screen: it loads news, shop items, stickers and banners, tracks each section in
 * a LoadState, and turns each tap into an analytics event plus a navigator call. Shop items and
 * stickers load on first attach and on refresh. News and banners load whenever either sync status
 * fires onMochaUpdated. Each fetch is also gated by its own homeScreenConfig flag, and the loading
 * view is hidden only once news, shop and stickers each hold at least one item.
 */
package com.calsara.keyboard.features.mainApp.home

import app.home.BannerItem
import app.home.HomeItemsConsumer
import app.home.HomeStateConsumer
import app.home.LoadState as HomeScreenConfig
import navigation.Navigator
import app.content.ContentRepository as HomeRepository
import app.home.NewsItem
import app.home.ShopItem
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsScreen
import app.analytics2.AnalyticsSink
import app.vibes.VibesSyncStatusContent
import kotlinx.coroutines.launch
import moxy.presenterScope
import pf.f_2
import pf.i_2
import app.ui.ClockedContext
import app.ui.DualProvider
import errors.ErrorPresenter
import app.network.observer.NetworkObserver

class HomePresenter(
    @JvmField val errorPresenter: ErrorPresenter,
    private val dateFormatter: ClockedContext,
    private val schedulers: DualProvider,
    private val networkObserver: NetworkObserver,
    private val repository: HomeRepository,
    private val syncStatusContext: VibesSyncStatusContent,
    private val homeScreenConfig: HomeScreenConfig,
    private val analytics: AnalyticsSink
) : HomeContract.Presenter() {

    /**
     * Each Rx observer created below is passed to disposables, and onDestroy calls e() on it.
     */
    private val disposables = jf.a_2()

    @JvmField var bannerItems: List<HomeRepository.BannerContent>? = null

    /**
     * Each LoadState goes from Idle to Loading, then to Loaded or Failed. hideLoadingIfLoaded
     * reads the news, stickers and shop states but never bannerState.
     */
    @JvmField var newsState: LoadState = LoadState.Idle
    @JvmField var stickersState: LoadState = LoadState.Idle
    @JvmField var shopState: LoadState = LoadState.Idle
    internal var bannerState: LoadState = LoadState.Idle

    lateinit var navigator: Navigator

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadContent()
        // Every change to Connected reruns loadNews and loadContent; a section that is loading or
        // loaded is skipped by isRetryAllowed, so only failed or idle sections refetch.
        val networkChanges = networkObserver.observeConnection()
            .k(schedulers.second)
        val networkSubscriber = i_2<Boolean>(
            HomeStateConsumer(this, 0),
            { errorPresenter.showError(it) },
            nf.a_2.c
        )
        networkChanges.f(networkSubscriber)
        disposables.c(networkSubscriber)

        // The refresh indicator is switched off here only when homeScreenConfig.refreshing is
        // false.
        if (!homeScreenConfig.refreshing) {
            viewState.setRefreshing(false)
        }
        // Both statuses share one handler, so an update from either one reruns loadNews and
        // loadWallpaperCount. News is not fetched by the loadContent call above.
        syncStatusContext.primaryStatus().addListener(::onMochaUpdated)
        syncStatusContext.secondaryStatus().addListener(::onMochaUpdated)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.e()
        syncStatusContext.primaryStatus().removeListener(::onMochaUpdated)
        syncStatusContext.secondaryStatus().removeListener(::onMochaUpdated)
    }

    /**
     * Each banner kind logs its own button name with the banner value as extra, then opens the
     * matching screen with that value.
     */
    override fun onBannerClick(banner: BannerItem) {
        when (val content = banner.banner) {
            is HomeRepository.BannerContent.Theme -> {
                logEvent("banner_theme", content.value)
                requireNavigator().openTheme(content.value)
            }
            is HomeRepository.BannerContent.Stickers -> {
                logEvent("banner_stickers", content.value)
                requireNavigator().openStickers(content.value)
            }
            is HomeRepository.BannerContent.Weblink -> {
                logEvent("banner_weblink", content.value)
                requireNavigator().openLink(content.value)
            }
        }
    }

    override fun onNewsItemClick(url: String) {
        logEvent("news_item", url)
        requireNavigator().openLink(url)
    }

    override fun onNewsClick() {
        logEvent("news", null)
        requireNavigator().openNews()
    }

    override fun onShareLink(url: String) {
        logEvent("share_link", url)
        requireNavigator().openShare(url)
    }

    override fun onShopItemClick(url: String) {
        logEvent("shop_item", url)
        requireNavigator().openLink(url)
    }

    override fun onShopLinkClick() {
        logEvent("shop_link", null)
        requireNavigator().openShop()
    }

    override fun onStickersClick() {
        logEvent("stickers", null)
        requireNavigator().openStickers(null)
    }

    override fun onThemesClick() {
        logEvent("themes", null)
        requireNavigator().openTheme(null)
    }

    override fun onWallpapersClick() {
        logEvent("wallpapers", null)
        requireNavigator().openWallpapers()
    }

    /**
     * Refresh reloads only shop items and stickers, and only those sections that are Idle or
     * Failed.
     */
    override fun onRefreshClick() = loadContent()

    fun loadContent() {
        loadShopItems()
        loadStickers()
    }

    private fun loadWallpaperCount() {
        if (bannerState.isRetryAllowed && homeScreenConfig.refreshing) {
            presenterScope.launch {
                bannerState = LoadState.Loading
                // The count is fetched first and then passed to fetchBanners. With a count of 0
                // the banners are still delivered, but the wallpapers section is not shown.
                val bannerCount = repository.fetchWallpaperCount()

                HomeItemsConsumer(this@HomePresenter, 0).accept(repository.fetchBanners(bannerCount))
                bannerState = LoadState.Loaded(bannerCount)
                hideLoadingIfLoaded()
                if (bannerCount > 0) {
                    viewState.showWallpapersSection(true)
                }
            }
        }
    }

    fun loadNews() {
        // News is gated only on not being Loading, so a Loaded news section is fetched again on
        // every sync update. A failure only records Failed.
        if (newsState != LoadState.Loading && homeScreenConfig.loading) {
            newsState = LoadState.Loading
            val newsRequest = repository.fetchNews()
                .i(schedulers.first)
                .f(schedulers.second)
            val newsObserver = f_2<List<NewsItem>>(
                { newsItems ->
                    newsState = LoadState.Loaded(newsItems.size)
                    // The new Loaded state is already set, so this check includes it. An empty
                    // list gives Loaded(0), which keeps the loading view shown.
                    hideLoadingIfLoaded()
                    viewState.apply {
                        showNews(newsItems)
                    }
                },
                {
                    newsState = LoadState.Failed
                }
            )
            newsRequest.a(newsObserver)
            disposables.c(newsObserver)
        }
    }

    private fun loadShopItems() {
        // Shop items and stickers use isRetryAllowed, so once Loaded, even with zero items, they
        // are never fetched again.
        if (shopState.isRetryAllowed && homeScreenConfig.failed) {
            shopState = LoadState.Loading
            val shopRequest = repository.fetchShopItems()
                .i(schedulers.first)
                .f(schedulers.second)
            val shopObserver = f_2<List<ShopItem>>(
                { shopItems ->
                    shopState = LoadState.Loaded(shopItems.size)
                    hideLoadingIfLoaded()
                    viewState.apply {
                        showShopItems(shopItems)
                    }
                },
                {
                    shopState = LoadState.Failed
                }
            )
            shopRequest.a(shopObserver)
            disposables.c(shopObserver)
        }
    }

    private fun loadStickers() {
        if (stickersState.isRetryAllowed && homeScreenConfig.empty) {
            stickersState = LoadState.Loading
            val stickersRequest = repository.fetchStickers()
                .i(schedulers.first)
                .f(schedulers.second)
            // Stickers are only counted, not shown; the list size lets stickersState satisfy
            // hideLoadingIfLoaded.
            val stickersObserver = f_2<List<*>>(
                { stickers ->
                    stickersState = LoadState.Loaded(stickers.size)
                    hideLoadingIfLoaded()
                },
                {
                    stickersState = LoadState.Failed
                }
            )
            stickersRequest.a(stickersObserver)
            disposables.c(stickersObserver)
        }
    }

    /**
     * Every tap event is tagged with screen APP_HOME. The extra is the URL or banner value, or
     * null for section buttons.
     */
    private fun logEvent(buttonName: String, value: String?) {
        analytics.onEvent(
            AnalyticsEvent.EventFactory.buttonTapped(
                buttonName = buttonName,
                screen = AnalyticsScreen.APP_HOME,
                extra = value
            )
        )
    }

    private fun onMochaUpdated() {
        loadNews()
        loadWallpaperCount()
    }

    /**
     * For example, news Loaded(3), shop Loaded(0) and stickers Loaded(5) leave the loading view
     * up, because Loaded(0) has no data. A Failed section also keeps it up.
     */
    fun hideLoadingIfLoaded() {
        if (newsState.hasData && shopState.hasData && stickersState.hasData) {
            viewState.hideLoading()
        }
    }

    /**
     * navigator is lateinit, so a click handler that runs before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    private fun requireNavigator(): Navigator {
        return navigator
    }

    sealed class LoadState {
        object Idle : LoadState()
        object Loading : LoadState()
        data class Loaded(val count: Int) : LoadState()
        object Failed : LoadState()

        /**
         * Idle and Failed allow a new fetch. Loading and every Loaded, even Loaded(0), block one.
         */
        val isRetryAllowed: Boolean
            get() = this == Idle || this == Failed

        // True only when loading finished with at least one item
        val hasData: Boolean
            get() = this is Loaded && count > 0
    }
}
