package com.calsara.keyboard.features.mainApp.core.repository

import gk.b_2
import ime.AppComponents
import javax.inject.Provider

/**
 * Gives the news client factory, built over the keyboard app graph's offline interceptor and
 * monetization config with a logging interceptor of its own.
 */
class MainAppRepository : Provider<NewsApiClient.ApiClientFactory> {

    override fun get(): NewsApiClient.ApiClientFactory {
        val appComponents = AppComponents.ComponentHolder.privateInstance
        return NewsApiClient.ApiClientFactory(
            appComponents.createOfflineInterceptor(),
            b_2(),
            appComponents.getMonetizationConfig()
        )
    }
}
