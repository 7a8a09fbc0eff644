package factories;

import com.qualeren.sdk.internal.repository.quicklinks.QuickLinksRepository;
import com.qualeren.sdk.search.internal.state.SearchResultsMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provider that switches on {@link #kind}; the search component uses 6, the mapper from search results to the
 * widget's state items.
 */
public final class SearchWidgetState_Factory implements Factory {
    public final Provider quickLinksProvider;

    public final int kind;

    public SearchWidgetState_Factory(Provider quickLinksProvider, int kind) {
        this.quickLinksProvider = quickLinksProvider;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 6:
                return new SearchResultsMapper((QuickLinksRepository) quickLinksProvider.get());
            default:
                throw new AssertionError(kind);
        }
    }
}
