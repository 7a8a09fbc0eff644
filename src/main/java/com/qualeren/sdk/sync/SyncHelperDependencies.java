/*
 * Bundles the five providers needed to build a SyncCore, so SyncHelperFactory takes one object
 * instead of five. The providers are stored without being resolved, which means each get happens
 * only when a SyncCore is created.
 */
package com.qualeren.sdk.sync;

import android.content.Context;

import com.qualeren.sdk.internal.framework.data.ClientConfigRepository;
import com.qualeren.sdk.internal.framework.data.PreferenceStore;
import com.qualeren.sdk.sync.api.ClientConfigAndLinksApi;
import com.qualeren.sdk.sync.api.ObjectStoreApi;

import providers.Provider;

public final class SyncHelperDependencies {
    public final Provider<Context> contextProvider;
    public final Provider<ClientConfigRepository> clientConfigProvider;
    public final Provider<PreferenceStore> dataStoreProvider;
    public final Provider<ObjectStoreApi> syncDiffApiProvider;
    public final Provider<ClientConfigAndLinksApi> syncApiProvider;

    /**
     * Parameter order differs from field order: context, data store, links API, diff API, then
     * config. SyncComponent passes its arguments in this order, so reordering the parameters means
     * changing that call too.
     */
    public SyncHelperDependencies(Provider<Context> contextProvider,
                                  Provider<PreferenceStore> dataStoreProvider,
                                  Provider<ClientConfigAndLinksApi> syncApiProvider,
                                  Provider<ObjectStoreApi> syncDiffApiProvider,
                                  Provider<ClientConfigRepository> clientConfigProvider) {
        this.contextProvider = contextProvider;
        this.dataStoreProvider = dataStoreProvider;
        this.syncApiProvider = syncApiProvider;
        this.syncDiffApiProvider = syncDiffApiProvider;
        this.clientConfigProvider = clientConfigProvider;
    }
}
