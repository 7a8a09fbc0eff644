/*
 * Factory that assembles a SyncRepository from nine providers. Every get resolves each provider
 * again and builds a new repository, so whether one repository is shared depends on the caller's
 * wrapping; SyncComponent wraps this factory in DoubleCheck.provider. The field names do not match
 * the types they hold: syncLifecycleProvider supplies the SyncStatusRepository, syncStateProvider
 * the SyncScheduler, and syncEngineProvider the SyncLog.
 */
package com.qualeren.sdk.sync;

import android.content.Context;

import com.qualeren.sdk.internal.framework.data.LocaleTracker;
import com.qualeren.sdk.internal.framework.data.PreferenceStore;
import com.qualeren.sdk.internal.framework.database.DatabaseHolder;

import factories.Factory;

import providers.Provider;

public final class SyncManagerProvider implements Factory {
    public final Provider<Context> contextProvider;
    public final Provider<PreferenceStore> dataStoreProvider;
    public final Provider<DatabaseHolder> databaseProvider;
    public final Provider<LocaleTracker> dataRepositoryProvider;
    public final Provider<SyncLog> syncEngineProvider;
    public final Provider<SyncMonitor> syncHandlerProvider;
    public final Provider<SyncStatusRepository> syncLifecycleProvider;
    public final Provider<SyncProxyHolder> syncRequestProvider;
    public final Provider<SyncScheduler> syncStateProvider;

    /**
     * In the parameter list the scheduler comes before the proxy holder and the monitor, and the
     * status repository comes last. SyncComponent passes its providers in exactly this order.
     */
    public SyncManagerProvider(Provider<Context> contextProvider,
                               Provider<PreferenceStore> dataStoreProvider,
                               Provider<DatabaseHolder> databaseProvider,
                               Provider<LocaleTracker> dataRepositoryProvider,
                               Provider<SyncLog> syncEngineProvider,
                               Provider<SyncScheduler> syncStateProvider,
                               Provider<SyncProxyHolder> syncRequestProvider,
                               Provider<SyncMonitor> syncHandlerProvider,
                               Provider<SyncStatusRepository> syncLifecycleProvider) {
        this.contextProvider = contextProvider;
        this.dataStoreProvider = dataStoreProvider;
        this.databaseProvider = databaseProvider;
        this.dataRepositoryProvider = dataRepositoryProvider;
        this.syncEngineProvider = syncEngineProvider;
        this.syncStateProvider = syncStateProvider;
        this.syncRequestProvider = syncRequestProvider;
        this.syncHandlerProvider = syncHandlerProvider;
        this.syncLifecycleProvider = syncLifecycleProvider;
    }

    @Override
    public final Object get() {
        // The SyncRepository arguments follow the constructor order: context, store, database,
        // locale tracker, log, scheduler, proxy holder, monitor, status repository.
        return new SyncRepository(this.contextProvider.get(), this.dataStoreProvider.get(), this.databaseProvider.get(), this.dataRepositoryProvider.get(), this.syncEngineProvider.get(), this.syncStateProvider.get(), this.syncRequestProvider.get(), this.syncHandlerProvider.get(), this.syncLifecycleProvider.get());
    }
}
