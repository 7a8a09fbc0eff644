/*
 * Implements the di package's SyncFactory by building a new SyncCore for the given data type. Each
 * of the five dependency providers is resolved at the moment create is called.
 */
package com.qualeren.sdk.sync.di;

import com.qualeren.sdk.internal.framework.data.SyncDataType;
import com.qualeren.sdk.sync.SyncCore;
import com.qualeren.sdk.sync.SyncHelperDependencies;

public final class SyncHelperFactory implements SyncFactory {
    public final SyncHelperDependencies dependencies;

    public SyncHelperFactory(SyncHelperDependencies syncHelperDependencies) {
        this.dependencies = syncHelperDependencies;
    }

    @Override
    public final SyncCore create(SyncDataType syncDataType) {
        SyncHelperDependencies syncHelperDependencies = this.dependencies;
        // Arguments follow SyncCore's order: type, context, data store, links API, diff API,
        // config.
        return new SyncCore(syncDataType, syncHelperDependencies.contextProvider.get(), syncHelperDependencies.dataStoreProvider.get(), syncHelperDependencies.syncApiProvider.get(), syncHelperDependencies.syncDiffApiProvider.get(), syncHelperDependencies.clientConfigProvider.get());
    }
}
