/*
 * Declares every click handler a home presenter must implement. Because it extends Moxy's
 * MvpPresenter typed to HomeView, an implementing presenter reaches the screen through HomeView.
 */
package com.calsara.keyboard.features.mainApp.home

import app.home.BannerItem
import app.home.HomeView
import moxy.MvpPresenter

/**
 * The home screen's presenter as the fragment sees it: one handler per click.
 */
interface HomeContract {
    abstract class Presenter : MvpPresenter<HomeView>() {
        abstract fun onRefreshClick()
        /**
         * Takes the whole banner item, while the news, share and shop handlers take only a URL.
         */
        abstract fun onBannerClick(banner: BannerItem)
        abstract fun onNewsItemClick(url: String)
        abstract fun onNewsClick()
        abstract fun onShareLink(url: String)
        abstract fun onShopItemClick(url: String)
        abstract fun onShopLinkClick()
        abstract fun onStickersClick()
        abstract fun onThemesClick()
        abstract fun onWallpapersClick()
    }
}
