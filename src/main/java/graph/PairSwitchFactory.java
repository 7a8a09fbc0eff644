/*
 * Factory whose get() builds one of three objects from the same two providers, chosen by the id
 * fixed at construction; first and second play different roles for each id.
 */
package graph;

import com.qualeren.sdk.internal.framework.analytics.Analytics;
import com.qualeren.sdk.internal.framework.data.ClientConfigRepository;
import com.qualeren.sdk.internal.framework.data.StopwordsLoader;
import com.qualeren.sdk.internal.framework.database.DatabaseHolder;
import com.qualeren.sdk.internal.framework.route.BrandClickHandler;
import com.qualeren.sdk.internal.framework.route.Navigation;
import com.qualeren.sdk.internal.framework.route.NavigationHolder;
import com.qualeren.sdk.internal.repository.search.CensoredWordFilter;

import dagger.Factory;

import javax.inject.Provider;

/**
 * One factory class serving the bindings that take two providers, chosen by id.
 */
public final class PairSwitchFactory implements Factory {
    public final Provider first;
    public final Provider second;
    /**
     * Only 1, 2 and 3 are handled; the id never changes after construction.
     */
    public final int id;

    public PairSwitchFactory(Provider first, Provider second, int id) {
        this.first = first;
        this.second = second;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (this.id) {
            case 1:
                return new BrandClickHandler((Navigation) this.first.get(), (Analytics) this.second.get());
            case 2:
                // For id 2, first is read as a ClientConfigRepository and second as a Navigation,
                // while id 1 reads Navigation from first.
                return new NavigationHolder((ClientConfigRepository) this.first.get(), (Navigation) this.second.get());
            case 3:
                return new CensoredWordFilter((StopwordsLoader) this.first.get(), (DatabaseHolder) this.second.get());
            default:
                // Any other id fails at get(), not at construction, with the id as the message.
                throw new AssertionError(this.id);
        }
    }
}
