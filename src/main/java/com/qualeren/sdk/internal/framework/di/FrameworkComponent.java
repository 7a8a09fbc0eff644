/*
 * Builds the SDK's framework-level object graph from the host app holder, preference store,
 * string, test variant, API URLs, database holder and sync-status LiveData. The constructor wraps
 * the raw inputs in InstanceFactory and chains them into DoubleCheck providers, so most bindings
 * are built once, on the first get, and then shared. Navigation and analytics feed the brand,
 * product and quick-link click handlers, while client config feeds the suggestion URL builder, the
 * navigation holder and the signed URL builder. The accessor methods either return one of those
 * shared instances or build a fresh search adapter or link factory on each call.
 */
package com.qualeren.sdk.internal.framework.di;

import android.content.Context;

import androidx.lifecycle.LiveData;

import assembly.PairedFactory;
import assembly.SingleFactory;

import binding.DependencyFactory;

import com.qualeren.sdk.QuickLink;
import com.qualeren.sdk.SyncStatus;
import com.qualeren.sdk.internal.di.module.ContextRepositoryProvider;
import com.qualeren.sdk.internal.framework.analytics.Analytics;
import com.qualeren.sdk.internal.framework.analytics.AnalyticsJsonAdapterFactory;
import com.qualeren.sdk.internal.framework.analytics.JsonAdapterFactoryProvider;
import com.qualeren.sdk.internal.framework.api.ApiUrls;
import com.qualeren.sdk.internal.framework.data.ClientConfigRepository;
import com.qualeren.sdk.internal.framework.data.DataStoreProvider;
import com.qualeren.sdk.internal.framework.data.LocaleTracker;
import com.qualeren.sdk.internal.framework.data.PreferenceStore;
import com.qualeren.sdk.internal.framework.data.StateHolder;
import com.qualeren.sdk.internal.framework.data.StopwordsLoader;
import com.qualeren.sdk.internal.framework.database.DatabaseHolder;
import com.qualeren.sdk.internal.framework.database.sql.SqlQueryGenerator;
import com.qualeren.sdk.internal.framework.database.sql.SqlRequestProvider;
import com.qualeren.sdk.internal.framework.ime.ImeContextState;
import com.qualeren.sdk.internal.framework.ime.ImeInstanceFactory;
import com.qualeren.sdk.internal.framework.links.SignedUrlBuilder;
import com.qualeren.sdk.internal.framework.links.TrackedLinkFactory;
import com.qualeren.sdk.internal.framework.ml.MachineLearningImplementation;
import com.qualeren.sdk.internal.framework.route.BrandClickHandler;
import com.qualeren.sdk.internal.framework.route.IntentHandler;
import com.qualeren.sdk.internal.framework.route.Navigation;
import com.qualeren.sdk.internal.framework.route.NavigationHolder;
import com.qualeren.sdk.internal.framework.route.PersonalisedSearchEvents;
import com.qualeren.sdk.internal.framework.route.ProductClickHandler;
import com.qualeren.sdk.internal.framework.route.QuickLinkClickHandler;
import com.qualeren.sdk.internal.framework.route.RecentSearchState;
import com.qualeren.sdk.internal.framework.route.SuggestionUrlBuilder;
import com.qualeren.sdk.internal.framework.security.PssSigner;
import com.qualeren.sdk.internal.framework.security.SecurityInstanceFactory;
import com.qualeren.sdk.internal.framework.security.SignerHolder;
import com.qualeren.sdk.internal.framework.triggers.ConditionEvaluator;
import com.qualeren.sdk.internal.framework.workers.WorkManagerProvider;
import com.qualeren.sdk.internal.repository.search.CensoredWordFilter;
import com.qualeren.sdk.internal.repository.search.SearchContext;
import com.qualeren.sdk.internal.repository.search.SearchDependencies;
import com.qualeren.sdk.internal.repository.search.SearchQueryAdapter;

import composition.TripleFactory;

import dagger.DoubleCheck;
import dagger.InstanceFactory;

import graph.PairSwitchFactory;

import app.di.AppHolder;
import app.di.AppComponent;

import inject.Provider;

import java.util.List;
import java.util.Objects;

import linking.PairFactory;

import app.image.GifByteBufferHelper;

import quad.QuadFactory;

import relay.DualFactory;

import com.qualeren.sdk.internal.framework.route.RouteHandlerFactory;
import com.qualeren.sdk.internal.framework.route.RouteInstanceFactory;

import tandem.CoupledFactory;

import variant.TestVariant;

import wiring.SwitchFactory;

public final class FrameworkComponent implements FrameworkComponent2 {
    /**
     * Must be an AppComponent at runtime, because getContext and ContextProvider cast it on every
     * call.
     */
    public final AppHolder appModule;
    public final ie.f0_2 dispatcher;
    public final ApiUrls apiClient;
    public final PreferenceStore dataSource;
    public final TestVariant moduleConfig;
    /**
     * Kept as given; the same LiveData is also wrapped as syncStatusInstance for the machine
     * learning provider.
     */
    public final LiveData<SyncStatus> syncStatus;
    /**
     * Read directly by createSearchService, while the provider chain uses databaseInstance, which
     * wraps this same holder.
     */
    public final DatabaseHolder database;
    /**
     * Shared by every provider that needs a context. It does not cache, so each get reads the host
     * context again.
     */
    public ContextProvider contextHolder;
    public Provider<StopwordsLoader> stopwordsLoaderProvider;
    /**
     * Wraps the preference store for the locale tracker, client config, preference factory and
     * signed URL builder. getDataSource and createLinkService use the unwrapped store instead.
     */
    public InstanceFactory apply;
    /**
     * Wraps the constructor's string for the client config repository.
     */
    public InstanceFactory dataRef;
    public Provider<LocaleTracker> localeTrackerProvider;
    public Provider<ClientConfigRepository> clientConfigRepositoryProvider;
    public Provider<String> stringValueProvider;
    public Provider<dg.a_2<List<QuickLink>>> quickLinksProvider;
    /**
     * Feeds the word filter, search dependencies, analytics and machine learning providers.
     */
    public InstanceFactory databaseInstance;
    public DependencyFactory preferenceFactory;
    public Provider<CensoredWordFilter> censoredWordFilterProvider;
    public Provider<SearchDependencies> searchDependenciesProvider;
    public Provider<SqlQueryGenerator> sqlQueryGeneratorProvider;
    public Provider<ImeContextState> imeContextStateProvider;
    public Provider<AnalyticsJsonAdapterFactory> jsonAdapterFactoryProvider;
    public Provider<Analytics> analyticsProvider;
    public Provider<PssSigner> signerProvider;
    public Provider<ConditionEvaluator> conditionEvaluatorProvider;
    public InstanceFactory syncStatusInstance;
    public Provider<MachineLearningImplementation> machineLearningProvider;
    public Provider<IntentHandler> bindIntentHandler;
    public Provider<Navigation> navigationProvider;
    public Provider<BrandClickHandler> brandClickHandlerProvider;
    public Provider<ProductClickHandler> productClickHandlerProvider;
    public Provider<QuickLinkClickHandler> quickLinkClickHandlerProvider;
    public Provider<SuggestionUrlBuilder> suggestionUrlBuilderProvider;
    public Provider<PersonalisedSearchEvents> personalisedSearchEventsProvider;
    public Provider<RecentSearchState> recentSearchStateProvider;
    public Provider<NavigationHolder> navigationHolderProvider;
    public Provider<WorkManagerProvider> workManagerProvider;
    public Provider<StateHolder> stateHolderProvider;
    /**
     * Memoized, so every get returns the same shared flow.
     */
    public Provider<kotlinx.coroutines.flow.MutableSharedFlow<String>> eventStreamProvider;
    public Provider<SignerHolder> signerHolderProvider;
    /**
     * Wraps the API URLs for the signed URL builder.
     */
    public InstanceFactory linksProvider;
    public Provider<SignedUrlBuilder> signedUrlBuilderProvider;

    /**
     * Providers are wired in dependency order: each factory is given the fields assigned above it,
     * so moving a line before its inputs hands it a null provider. InstanceFactory.create rejects
     * null, so preferenceStore, str, databaseHolder, liveData and apiUrls must be non-null.
     * appHolder is not checked here; it must be an AppComponent, or the first context lookup
     * fails.
     */
    public FrameworkComponent(GifByteBufferHelper module, AppHolder appHolder, PreferenceStore preferenceStore, ie.f0_2 dispatcher, String str, TestVariant testVariant, ApiUrls apiUrls, DatabaseHolder databaseHolder, LiveData liveData) {
        this.appModule = appHolder;
        this.dispatcher = dispatcher;
        this.apiClient = apiUrls;
        this.dataSource = preferenceStore;
        this.moduleConfig = testVariant;
        this.syncStatus = liveData;
        this.database = databaseHolder;
        this.contextHolder = new ContextProvider(appHolder);
        // One stopwords loader serves both the memoized word filter and every adapter that
        // createSearchService builds.
        this.stopwordsLoaderProvider = DoubleCheck.provider(new SwitchFactory(this.contextHolder, 6));
        this.apply = (InstanceFactory) InstanceFactory.create(preferenceStore);
        this.dataRef = (InstanceFactory) InstanceFactory.create(str);
        // Depends on the context and preferences. The client config below takes this provider, so
        // it must be assigned first.
        this.localeTrackerProvider = DoubleCheck.provider(new PairedFactory(this.contextHolder, this.apply, 2));
        this.clientConfigRepositoryProvider = DoubleCheck.provider(new TripleFactory(this.apply, this.dataRef, this.localeTrackerProvider, 1));
        this.stringValueProvider = DoubleCheck.provider(new PairFactory(module, this.contextHolder, 0));
        // Goes through ModuleValueProvider id 0, so module must be a non-null GifByteBufferHelper
        // by the first get, or that get throws.
        this.quickLinksProvider = DoubleCheck.provider(new ModuleValueProvider(module, 0));
        this.databaseInstance = (InstanceFactory) InstanceFactory.create(databaseHolder);
        // Not wrapped in DoubleCheck, so each get makes a new link factory; the search dependencies take it.
        this.preferenceFactory = new DependencyFactory(this.apply, 5);
        // One filter for the whole component. createSearchService does not use this provider and
        // builds its own filter.
        this.censoredWordFilterProvider = DoubleCheck.provider(new PairSwitchFactory(this.stopwordsLoaderProvider, this.databaseInstance, 3));
        this.searchDependenciesProvider = DoubleCheck.provider(new PairFactory(this.databaseInstance, this.preferenceFactory, 5));
        // These holder-based factories take no inputs from this component, and DoubleCheck keeps
        // one generator, one IME state, one adapter factory and one signer per component.
        this.sqlQueryGeneratorProvider = DoubleCheck.provider(SqlRequestProvider.InstanceHolder.INSTANCE);
        this.imeContextStateProvider = DoubleCheck.provider(ImeInstanceFactory.InstanceHolder.INSTANCE);
        this.jsonAdapterFactoryProvider = DoubleCheck.provider(JsonAdapterFactoryProvider.InstanceHolder.instance);
        // One Analytics instance, built from the database holder, is shared by all three click
        // handlers below.
        this.analyticsProvider = DoubleCheck.provider(new DependencyFactory(this.databaseInstance, 3));
        this.signerProvider = DoubleCheck.provider(SecurityInstanceFactory.InstanceHolder.INSTANCE);
        this.conditionEvaluatorProvider = DoubleCheck.provider(new SingleFactory(this.contextHolder, 5));
        this.syncStatusInstance = (InstanceFactory) InstanceFactory.create(liveData);
        // Built from the database holder and the sync-status LiveData.
        this.machineLearningProvider = DoubleCheck.provider(new DualFactory(this.databaseInstance, this.syncStatusInstance, 2));
        this.bindIntentHandler = DoubleCheck.provider(new ContextRepositoryProvider(module, this.contextHolder, 1));
        // Navigation wraps the intent handler. The click handlers, the suggestion URL builder and
        // the navigation holder all share this one instance.
        this.navigationProvider = DoubleCheck.provider(new SingleFactory(this.bindIntentHandler, 1));
        this.brandClickHandlerProvider = DoubleCheck.provider(new PairSwitchFactory(this.navigationProvider, this.analyticsProvider, 1));
        this.productClickHandlerProvider = DoubleCheck.provider(new DualFactory(this.navigationProvider, this.analyticsProvider, 3));
        this.quickLinkClickHandlerProvider = DoubleCheck.provider(new CoupledFactory(this.navigationProvider, this.analyticsProvider, 1));
        this.suggestionUrlBuilderProvider = DoubleCheck.provider(new PairFactory(this.clientConfigRepositoryProvider, this.navigationProvider, 4));
        this.navigationHolderProvider = DoubleCheck.provider(new PairSwitchFactory(this.clientConfigRepositoryProvider, this.navigationProvider, 2));
        // Both come from shared holder factories that take no inputs from this component.
        this.recentSearchStateProvider = DoubleCheck.provider(RouteInstanceFactory.InstanceHolder.INSTANCE);
        this.personalisedSearchEventsProvider = DoubleCheck.provider(RouteHandlerFactory.InstanceHolder.INSTANCE);
        this.workManagerProvider = DoubleCheck.provider(new DependencyFactory(this.contextHolder, 6));
        this.stateHolderProvider = DoubleCheck.provider(DataStoreProvider.InstanceHolder.instance);
        // Goes through SwitchingProvider id 0, which also requires module to be a non-null
        // GifByteBufferHelper.
        this.eventStreamProvider = DoubleCheck.provider(new SwitchingProvider(module, 0));
        // Takes the memoized signer, so only one PssSigner is built for this component.
        this.signerHolderProvider = DoubleCheck.provider(new SwitchFactory(this.signerProvider, 8));
        this.linksProvider = (InstanceFactory) InstanceFactory.create(apiUrls);
        // Comes last in the chain because it needs client config, the signer holder, preferences
        // and the API URLs, all assigned above.
        this.signedUrlBuilderProvider = DoubleCheck.provider(new QuadFactory(this.clientConfigRepositoryProvider, this.signerHolderProvider, this.apply, this.linksProvider, 1));
    }

    /**
     * Unlike the memoized bindings, the context is read again on every call.
     */
    @Override
    public Context getContext() {
        // Throws NullPointerException with this message when the host context is unset, and
        // ClassCastException if appModule is not an AppComponent.
        Context context = ((AppComponent) this.appModule).context;
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        return context;
    }

    @Override
    public SearchQueryAdapter createSearchService() {
        // A new adapter and word filter per call; only the stopwords loader is shared, and the
        // database is passed as given.
        return new SearchQueryAdapter(new CensoredWordFilter(this.stopwordsLoaderProvider.get(), this.database));
    }

    /**
     * Every call returns the same memoized repository that the URL builders and the navigation
     * holder also use.
     */
    @Override
    public ClientConfigRepository getConfiguration() {
        return this.clientConfigRepositoryProvider.get();
    }

    /**
     * Builds a new link factory on each call, given the unwrapped preference store.
     */
    @Override
    public TrackedLinkFactory createLinkService() {
        return new TrackedLinkFactory(this.dataSource);
    }

    /**
     * Every call returns the same memoized product click handler.
     */
    @Override
    public ProductClickHandler getRouter() {
        return this.productClickHandlerProvider.get();
    }

    /**
     * Returns the constructor's store directly, without going through the apply wrapper.
     */
    @Override
    public PreferenceStore getDataSource() {
        return this.dataSource;
    }

    /** Supplies the context held by the host application. */
    public static final class ContextProvider implements Provider<Context> {
        public final AppHolder module;

        public ContextProvider(AppHolder appHolder) {
            this.module = appHolder;
        }

        @Override
        public Context get() {
            // Read on each get, so a context set on the AppComponent after construction is seen; a
            // module that is not an AppComponent fails this cast.
            Context context = ((AppComponent) this.module).context;
            Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
            return context;
        }
    }
}
