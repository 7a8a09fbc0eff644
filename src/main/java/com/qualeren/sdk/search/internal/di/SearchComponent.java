/*
 * Wires the search widget's object graph from six constructor values: an owner of type z, the host
 * AppComponents, a PreferenceStore, Moshi, a Flow sink and a QuickLinksRepository. The constructor
 * builds providers in dependency order, so each one exists before any provider that takes it. Most
 * are DoubleCheck-wrapped, which means one instance is shared by every get() on this component.
 * inject(widget) then fills the widget's fields from these providers, and createImpressionTracker
 * builds trackers over the shared ImpressionCounts.
 */
package com.qualeren.sdk.search.internal.di;

import android.content.Context;

import androidx.lifecycle.z;

import com.qualeren.sdk.di.SdkSingletonProvider;
import com.qualeren.sdk.events.di.ContextBoundProvider;
import com.qualeren.sdk.internal.framework.data.PreferenceStore;
import com.qualeren.sdk.internal.repository.quicklinks.QuickLinksRepository;
import com.qualeren.sdk.ml.internal.di.module.MlProviderFactory;
import com.qualeren.sdk.search.MochaSearchWidget;
import com.qualeren.sdk.search.SearchCounts;
import com.qualeren.sdk.search.internal.SearchStore;
import com.qualeren.sdk.search.internal.SearchWidgetContract;
import com.qualeren.sdk.search.internal.impressions.ImpressionCounts;
import com.qualeren.sdk.search.internal.impressions.ImpressionTracker;
import com.qualeren.sdk.search.internal.recents.RecentSearchesStorage;
import com.qualeren.sdk.search.internal.state.SearchResultsMapper;
import com.qualeren.sdk.search.internal.theme.SearchStyles;
import com.qualeren.sdk.search.internal.viewholder.ThumbnailLoader;
import com.qualeren.sdk.search.internal.vm.SearchViewModel;
import com.qualeren.sdk.search.internal.vm.SearchViewModelFactory;
import com.squareup.moshi.Moshi;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import factories.SearchWidgetState_Factory;

import app.image.GifByteBufferHelper;

import ime.AppComponents;

import java.util.Objects;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.flow.Flow;

import storage.MoshiRecentSearchesStorage_Factory;

import viewholders.VibesViewHolder_Factory;

import widget.SearchWidget_Factory;

/**
 * This is the dependency injection component for the search SDK.
 */
public final class SearchComponent implements DependencyMarker {
    public final z lifecycleOwner;
    public final AppComponents hostContextHolder;
    public final PreferenceStore contextHolder;
    public Provider<ImpressionCounts> impressionsProvider;
    public Provider<SearchCounts> searchApiProvider;
    public InstanceFactory moshiFactory;
    public InstanceFactory preferenceStoreFactory;
    public Provider<RecentSearchesStorage> recentsProvider;
    public InstanceFactory sinkFactory;
    public Provider<CoroutineDispatcher> ioDispatcherProvider;
    public Provider<SearchViewModel> viewModelProvider;
    public InstanceFactory quickLinksFactory;
    public Provider<SearchResultsMapper> stateProvider;
    public Provider<SearchWidgetContract> widgetProvider;
    public ContextProvider contextProvider;
    public Provider<ThumbnailLoader> viewHolderProvider;

    public SearchComponent(z lifecycleOwner, AppComponents hostContextHolder, PreferenceStore contextHolder, Moshi moshi, Flow sink, QuickLinksRepository quickLinks) {
        this.lifecycleOwner = lifecycleOwner;
        this.hostContextHolder = hostContextHolder;
        this.contextHolder = contextHolder;
        // Kind 1 of MlProviderFactory only null-checks the owner and yields a new
        // ImpressionCounts. The DoubleCheck wrapper makes that one object shared by the search API
        // provider, by inject and by every tracker.
        this.impressionsProvider = DoubleCheck.provider(new MlProviderFactory(lifecycleOwner, 1));
        // Receives impressionsProvider itself, not a value, so it must be assigned after the line
        // above; if the order were swapped it would receive null.
        this.searchApiProvider = DoubleCheck.provider(new ContextBoundProvider(lifecycleOwner, this.impressionsProvider, 1));
        // Plain values are wrapped in InstanceFactory so they can go where Providers are expected;
        // get() returns the same object each time.
        this.moshiFactory = (InstanceFactory) InstanceFactory.create(moshi);
        this.preferenceStoreFactory = (InstanceFactory) InstanceFactory.create(contextHolder);
        this.recentsProvider = DoubleCheck.provider(new MoshiRecentSearchesStorage_Factory(lifecycleOwner, this.moshiFactory, this.preferenceStoreFactory));
        this.sinkFactory = (InstanceFactory) InstanceFactory.create(sink);
        this.ioDispatcherProvider = DoubleCheck.provider(SdkSingletonProvider.InstanceHolder.INSTANCE);
        // Arguments are recents storage, sink, dispatcher and preference store, in that order. The
        // factory reads the fourth as a Provider of PreferenceStore. The result is memoized, so
        // inject and the widget controller get the same view model.
        this.viewModelProvider = DoubleCheck.provider(new SearchViewModelFactory(this.recentsProvider, this.sinkFactory, this.ioDispatcherProvider, this.preferenceStoreFactory));
        this.quickLinksFactory = (InstanceFactory) InstanceFactory.create(quickLinks);
        this.stateProvider = DoubleCheck.provider(new SearchWidgetState_Factory(this.quickLinksFactory, 6));
        // The controller receives the view-model and state providers, not instances, so it sees
        // the same memoized objects that inject hands to the widget.
        this.widgetProvider = DoubleCheck.provider(new SearchWidget_Factory(lifecycleOwner, this.viewModelProvider, this.stateProvider));
        // Not memoized: each get() asks the host for its context again.
        this.contextProvider = new ContextProvider(hostContextHolder);
        // Memoized, so later get() calls return the first thumbnail loader even if the host's
        // context has changed.
        this.viewHolderProvider = DoubleCheck.provider(new VibesViewHolder_Factory(this.contextProvider, 3));
    }

    /**
     * Each call returns a new ImpressionTracker, but every tracker wraps the one memoized
     * ImpressionCounts, so the search and quick-links trackers share a single counts object.
     */
    public final ImpressionTracker createImpressionTracker() {
        z owner = this.lifecycleOwner;
        ImpressionCounts counts = this.impressionsProvider.get();
        Objects.requireNonNull(owner);
        // Both null checks run before the tracker is built, so a null owner or null counts stops
        // construction here.
        GifByteBufferHelper.requireNonNullParam(counts, "defaultMochaSearchWidgetImpressions");
        return new ImpressionTracker(counts);
    }

    /**
     * Member injection of the search widget: every tracker is a new one, the rest come from the
     * providers above.
     */
    public final void inject(MochaSearchWidget widget) {
        // The provider is typed as SearchWidgetContract; the cast throws ClassCastException if the
        // provided object is not a SearchStore.
        widget.controller = (SearchStore) this.widgetProvider.get();
        widget.viewModel = this.viewModelProvider.get();
        // This is the same ImpressionCounts instance that the two trackers below wrap.
        widget.searchImpressions = this.impressionsProvider.get();
        widget.searchImpressionTracker = createImpressionTracker();
        widget.quickLinksImpressionTracker = createImpressionTracker();
        widget.viewHolderHelper = this.viewHolderProvider.get();
        // Styles are built fresh on each inject, unlike the memoized values. The context comes
        // from contextProvider, which rejects null.
        widget.styles = new SearchStyles(this.hostContextHolder.getThemeRepository(), this.contextHolder, (Context) this.contextProvider.get());
    }

    /**
     * Adapts AppComponents.getContext() to a Provider so the context can feed provider-based
     * factories; it holds nothing but the AppComponents reference.
     */
    public static final class ContextProvider implements Provider {
        public final AppComponents hostContextHolder;

        public ContextProvider(AppComponents hostContextHolder) {
            this.hostContextHolder = hostContextHolder;
        }

        @Override
        public final Object get() {
            Context context = this.hostContextHolder.getContext();
            // When the host returns no context, this throws NullPointerException with the given
            // message instead of passing null on to the view holder or the styles.
            Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
            return context;
        }
    }
}
