/*
 * One Factory class serves two bindings, chosen by the constructor used. The four-Provider
 * constructor sets kind 0 and builds a SearchViewModel; the module constructor sets kind 1 and
 * builds the sync ClientConfigAndLinksApi. Both kinds reuse the three generic provider slots and
 * the untyped dependency field, so what each holds depends on kind. get() does no caching of its
 * own.
 */
package com.qualeren.sdk.search.internal.vm;

import com.qualeren.sdk.internal.framework.api.ApiClient;
import com.qualeren.sdk.internal.framework.api.ApiUrls;
import com.qualeren.sdk.internal.framework.data.PreferenceStore;
import com.qualeren.sdk.search.internal.recents.RecentSearchesStorage;
import com.qualeren.sdk.sync.api.ClientConfigAndLinksApi;

import ie.f0_2;

import dagger.internal.Factory;

import app.image.GifByteBufferHelper;

import java.util.Objects;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.flow.Flow;

/**
 * Provider that switches on {@link #kind}: 0 builds the search view model, 1 builds the sync API client.
 */
public final class SearchViewModelFactory implements Factory {
    public final int kind;

    public final Provider firstProvider;

    public final Provider secondProvider;

    public final Provider thirdProvider;

    /**
     * For kind 0 this holds a Provider of PreferenceStore, for kind 1 the GifByteBufferHelper
     * module. get() casts it to match, so mismatched constructor arguments only fail, with
     * ClassCastException, when get() runs.
     */
    public final Object dependency;

    public SearchViewModelFactory(Provider recentsStorageProvider,
            Provider sinkProvider,
            Provider ioDispatcherProvider,
            Provider contextHolderProvider) {
        this.kind = 0;
        this.firstProvider = recentsStorageProvider;
        this.secondProvider = sinkProvider;
        this.thirdProvider = ioDispatcherProvider;
        this.dependency = contextHolderProvider;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                {
                    RecentSearchesStorage recentsStorage = (RecentSearchesStorage) firstProvider.get();
                    Flow sink = (Flow) secondProvider.get();
                    CoroutineDispatcher ioDispatcher = (CoroutineDispatcher) thirdProvider.get();
                    // Every get() pulls values from all four providers again, so whether they are
                    // shared depends on those providers, not on this factory.
                    PreferenceStore contextHolder = (PreferenceStore) ((Provider) this.dependency).get();
                    return new SearchViewModel(recentsStorage, sink, ioDispatcher, contextHolder);
                }
            default:
                {
                    GifByteBufferHelper module = (GifByteBufferHelper) this.dependency;
                    // The slot order differs from kind 0: the first slot holds the base URLs, the
                    // second the f0_2 converter, the third the user-agent string.
                    ApiUrls baseUrls = (ApiUrls) firstProvider.get();
                    f0_2 moshi = (f0_2) secondProvider.get();
                    String userAgent = (String) thirdProvider.get();
                    Objects.requireNonNull(module);
                    // All inputs are checked before the client is built, so a missing URL set,
                    // converter or user agent fails here rather than inside ApiClient.
                    GifByteBufferHelper.requireNonNullParam(baseUrls, "baseUrls");
                    GifByteBufferHelper.requireNonNullParam(moshi, "moshi");
                    GifByteBufferHelper.requireNonNullParam(userAgent, "userAgent");
                    // Only baseUrls.syncUrl is passed to the client; other fields of ApiUrls are
                    // not used here.
                    ClientConfigAndLinksApi syncApi = new ApiClient(moshi, userAgent, baseUrls.syncUrl)
                            .createApi(ClientConfigAndLinksApi.class);
                    // A null result from createApi raises NullPointerException with this message
                    // instead of being returned.
                    Objects.requireNonNull(syncApi, "Cannot return null from a non-@Nullable @Provides method");
                    return syncApi;
                }
        }
    }

    public SearchViewModelFactory(GifByteBufferHelper module,
            Provider baseUrlsProvider,
            Provider moshiProvider,
            Provider userAgentProvider) {
        this.kind = 1;
        this.dependency = module;
        this.firstProvider = baseUrlsProvider;
        this.secondProvider = moshiProvider;
        this.thirdProvider = userAgentProvider;
    }
}
