/*
 * Builds a new SearchStore on each get from the SearchViewModel and the SearchResultsMapper that
 * its two providers supply.
 */
package widget;

import androidx.lifecycle.z;

import com.qualeren.sdk.search.internal.SearchStore;
import com.qualeren.sdk.search.internal.state.SearchResultsMapper;
import com.qualeren.sdk.search.internal.vm.SearchViewModel;

import dagger.internal.Factory;

import app.image.GifByteBufferHelper;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Provider of the search widget's store, over its view model and results mapper.
 */
public final class SearchWidget_Factory implements Factory {
    public final Object module;

    public final Provider viewModelProvider;

    public final Provider stateProvider;

    public SearchWidget_Factory(Object module, Provider viewModelProvider, Provider stateProvider) {
        this.module = module;
        this.viewModelProvider = viewModelProvider;
        this.stateProvider = stateProvider;
    }

    @Override
    public final Object get() {
        // Both values are taken before any check below, so the providers run even when a later
        // check throws.
        SearchViewModel viewModel = (SearchViewModel) viewModelProvider.get();
        SearchResultsMapper state = (SearchResultsMapper) stateProvider.get();
        // Objects.requireNonNull throws a NullPointerException for a null module, which stops get
        // before the store is built.
        Objects.requireNonNull((z) module);
        GifByteBufferHelper.requireNonNullParam(viewModel, "viewModel");
        GifByteBufferHelper.requireNonNullParam(state, "state");
        return new SearchStore(viewModel, state);
    }
}
