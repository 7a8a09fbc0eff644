/*
 * Wires the sync object graph by hand. Plain inputs are wrapped with InstanceFactory.create, and
 * derived services come from factory objects wrapped in DoubleCheck.provider. Each factory takes
 * providers created earlier in the constructor, so the order of assignments is the dependency
 * order. The single syncEngineProvider feeds the scheduler, monitor and repository providers.
 * Several inputs are also kept as final fields beside their wrapped forms.
 */
package com.qualeren.sdk.sync.di;

import android.content.Context;

import androidx.lifecycle.LiveData;

import app.image.GifByteBufferHelper;

import com.qualeren.sdk.QuickLink;
import com.qualeren.sdk.events.di.ApiServiceProvider;
import com.qualeren.sdk.internal.di.module.SyncPreferencesProvider;
import com.qualeren.sdk.internal.framework.api.ApiUrls;
import com.qualeren.sdk.internal.framework.data.ClientConfigRepository;
import com.qualeren.sdk.internal.framework.data.LocaleTracker;
import com.qualeren.sdk.internal.framework.data.PreferenceStore;
import com.qualeren.sdk.internal.framework.data.StateHolder;
import com.qualeren.sdk.internal.framework.database.DatabaseHolder;
import com.qualeren.sdk.internal.framework.workers.WorkManagerProvider;
import com.qualeren.sdk.search.internal.vm.SearchViewModelFactory;
import com.qualeren.sdk.sync.SyncEngineProvider;
import com.qualeren.sdk.sync.SyncHelperDependencies;
import com.qualeren.sdk.sync.SyncLog;
import com.qualeren.sdk.sync.SyncMonitor;
import com.qualeren.sdk.sync.SyncFlags;
import com.qualeren.sdk.sync.SyncProxyHolder;
import com.qualeren.sdk.sync.SyncRepository;
import com.qualeren.sdk.sync.SyncScheduler;
import com.qualeren.sdk.sync.SyncStatusRepository;
import com.qualeren.sdk.sync.SyncTaskProvider;
import com.qualeren.sdk.sync.api.ClientConfigAndLinksApi;
import com.qualeren.sdk.sync.api.ObjectStoreApi;

import factories.DoubleCheck;
import factories.InstanceFactory;

import java.util.List;

import providers.Provider;

import senders.IntentVibesSender;

import app.keyboard.factory.ServiceFactory;

import app.theme2.MixedServiceProvider;

import analytics.SdkServiceFactory;

import variant.TestVariant;

public final class SyncComponent implements SyncInjector {
    public InstanceFactory lifecycleProvider;
    public InstanceFactory<SyncFactory> syncDependencyProvider;
    public SdkServiceFactory cacheFactory;
    public Provider<SyncStatusRepository> syncRequestFactoryProvider;
    public Provider<SyncLog> syncEngineProvider;
    public Provider<SyncRepository> syncManagerProvider;
    public InstanceFactory configLoaderProvider;
    public InstanceFactory workerProvider;
    public final ie.f0_2 repository;
    public final PreferenceStore dataStore;
    public Provider<SyncScheduler> syncStateProvider;
    public InstanceFactory apiClientInstance;
    public InstanceFactory dataRepositoryProvider;
    public final DatabaseHolder databaseProvider;
    public final ClientConfigRepository configLoader;
    public final TestVariant testVariant;
    public InstanceFactory dataStoreInstance;
    public Provider<com.qualeren.sdk.sync.SyncFactory> syncProvider;
    public InstanceFactory contextProvider;
    public Provider<SyncFlags> syncNotifierProvider;
    public final StateHolder settingsStore;
    public Provider<ClientConfigAndLinksApi> syncApiProvider;
    public InstanceFactory baseUrlInstance;
    public Provider<SyncProxyHolder> syncRequestProvider;
    public Provider<SyncMonitor> syncHandlerProvider;
    public final dg.a_2<List<QuickLink>> quickLinksProvider;
    public InstanceFactory databaseInstance;
    public Provider<ObjectStoreApi> syncDiffApiProvider;
    public InstanceFactory repositoryInstance;

    /**
     * The GifByteBufferHelper argument reaches the notifier provider and both API provider
     * factories. The LiveData argument is wrapped for the status repository factory.
     */
    public SyncComponent(GifByteBufferHelper syncPreferencesProvider,
                         Context context,
                         ie.f0_2 repository,
                         DatabaseHolder databaseHolder,
                         ClientConfigRepository clientConfigRepository,
                         LocaleTracker localeTracker,
                         PreferenceStore preferenceStore,
                         ApiUrls apiUrls,
                         WorkManagerProvider workManagerProvider,
                         StateHolder stateHolder,
                         String baseUrl,
                         dg.a_2 listProvider,
                         TestVariant testVariant,
                         LiveData lifecycleOwner,
                         EmptySyncModule emptySyncModule) {
        this.repository = repository;
        this.quickLinksProvider = listProvider;
        this.databaseProvider = databaseHolder;
        this.configLoader = clientConfigRepository;
        this.testVariant = testVariant;
        this.settingsStore = stateHolder;
        this.dataStore = preferenceStore;
        // Each create call wraps an existing object so that it can be passed where a provider is
        // expected; the cast drops the generic type.
        this.contextProvider = (InstanceFactory) InstanceFactory.create(context);
        this.dataStoreInstance = (InstanceFactory) InstanceFactory.create(preferenceStore);
        this.databaseInstance = (InstanceFactory) InstanceFactory.create(databaseHolder);
        this.dataRepositoryProvider = (InstanceFactory) InstanceFactory.create(localeTracker);
        // The log provider is shared by the scheduler, monitor and repository providers below, so
        // it has to exist before any of them.
        this.syncEngineProvider = DoubleCheck.provider(SyncEngineProvider.SingletonHolder.instance);
        this.workerProvider = (InstanceFactory) InstanceFactory.create(workManagerProvider);
        this.configLoaderProvider = (InstanceFactory) InstanceFactory.create(clientConfigRepository);
        // Combines the data store and config loader providers, and is itself used only as an input
        // to the scheduler provider on the next line.
        this.cacheFactory = new SdkServiceFactory(this.dataStoreInstance, this.configLoaderProvider, 3);
        this.syncStateProvider = DoubleCheck.provider(new MixedServiceProvider(this.syncEngineProvider, this.workerProvider, this.cacheFactory, 2));
        this.syncRequestProvider = DoubleCheck.provider(new IntentVibesSender(this.databaseInstance, 4));
        // The monitor takes the scheduler provider, which is why it is built after
        // syncStateProvider.
        this.syncHandlerProvider = DoubleCheck.provider(new ServiceFactory(this.contextProvider, this.syncEngineProvider, this.syncStateProvider, 5));
        this.lifecycleProvider = (InstanceFactory) InstanceFactory.create(lifecycleOwner);
        // The status repository factory uses the lifecycle wrapper created just above, together
        // with the data store and the database.
        this.syncRequestFactoryProvider = DoubleCheck.provider(new ServiceFactory(this.dataStoreInstance, this.databaseInstance, this.lifecycleProvider, 6));
        // Built after the nine providers it needs. Its arguments must follow SyncManagerProvider's
        // parameter order, in which the scheduler precedes the proxy holder and the monitor.
        this.syncManagerProvider = DoubleCheck.provider(
                new com.qualeren.sdk.sync.SyncManagerProvider(this.contextProvider, this.dataStoreInstance, this.databaseInstance, this.dataRepositoryProvider, this.syncEngineProvider, this.syncStateProvider, this.syncRequestProvider, this.syncHandlerProvider, this.syncRequestFactoryProvider)
        );
        this.syncNotifierProvider = DoubleCheck.provider(new SyncPreferencesProvider(syncPreferencesProvider, 2));
        this.apiClientInstance = (InstanceFactory) InstanceFactory.create(apiUrls);
        this.repositoryInstance = (InstanceFactory) InstanceFactory.create(repository);
        this.baseUrlInstance = (InstanceFactory) InstanceFactory.create(baseUrl);
        // Both API providers are built from the same helper, the API URLs, the repository and the
        // base URL. This one is typed as ObjectStoreApi and goes into SyncHelperDependencies as
        // the diff API.
        this.syncDiffApiProvider = DoubleCheck.provider(
                new ApiServiceProvider(syncPreferencesProvider, this.apiClientInstance, this.repositoryInstance, this.baseUrlInstance, 1)
        );
        this.syncApiProvider = DoubleCheck.provider(
                new SearchViewModelFactory(syncPreferencesProvider, this.apiClientInstance, this.repositoryInstance, this.baseUrlInstance)
        );
        // Must come after both API providers, because the dependency bundle stores them along with
        // the context, data store and config loader providers.
        this.syncDependencyProvider = (InstanceFactory) InstanceFactory.create(new SyncHelperFactory(new SyncHelperDependencies(this.contextProvider, this.dataStoreInstance, this.syncApiProvider, this.syncDiffApiProvider, this.configLoaderProvider)));
        // This field uses the SyncFactory type in com.qualeren.sdk.sync, while
        // syncDependencyProvider holds the di package's SyncFactory; the two are distinct types.
        this.syncProvider = DoubleCheck.provider(SyncTaskProvider.SingletonHolder.instance);
    }
}
