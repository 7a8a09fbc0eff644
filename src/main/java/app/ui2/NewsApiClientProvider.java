/*
 * Supplies a NewsApiClient from an injected ApiClientFactory: get() fetches the factory from
 * factoryProvider and calls createClient on it, storing nothing, so any caching is left to
 * factoryProvider or createClient.
 */
package app.ui2;

import com.calsara.keyboard.features.mainApp.core.repository.NewsApiClient;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provider for NewsApiClient using the factory
 */
public final class NewsApiClientProvider implements Factory {
    public final Provider<NewsApiClient.ApiClientFactory> factoryProvider;

    public NewsApiClientProvider(Provider<NewsApiClient.ApiClientFactory> factoryProvider) {
        this.factoryProvider = factoryProvider;
    }

    @Override
    public final Object get() {
        NewsApiClient.ApiClientFactory factory = factoryProvider.get();
        return factory.createClient();
    }
}
