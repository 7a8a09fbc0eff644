/*
 * Builds one of three values on each get(), chosen by id: a user agent string, a
 * SuggestionUrlBuilder or a SearchDependencies. first holds a module object for id 0 and a
 * Provider for ids 4 and 5, while second is always a Provider. Both are resolved again on every
 * call, and this class keeps no result between calls.
 */
package linking;

import android.content.Context;

import com.qualeren.sdk.internal.framework.api.UserAgentProvider;
import com.qualeren.sdk.internal.framework.data.ClientConfigRepository;
import com.qualeren.sdk.internal.framework.database.DatabaseHolder;
import com.qualeren.sdk.internal.framework.links.TrackedLinkFactory;
import com.qualeren.sdk.internal.framework.route.Navigation;
import com.qualeren.sdk.internal.framework.route.SuggestionUrlBuilder;
import com.qualeren.sdk.internal.repository.search.SearchDependencies;

import dagger.Factory;

import java.util.Objects;

import javax.inject.Provider;

import app.image.GifByteBufferHelper;

/**
 * One factory class serving the bindings that take a module or provider and a provider, chosen by
 * id.
 */
public final class PairFactory implements Factory {
    /**
     * Typed Object because its kind depends on id; a mismatch with id fails as a
     * ClassCastException in get().
     */
    public final Object first;
    public final Provider second;
    public final int id;

    public PairFactory(Object first, Provider second, int id) {
        this.first = first;
        this.second = second;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (this.id) {
            case 0:
                // The user agent, built from the context; the module is only checked.
                Objects.requireNonNull((GifByteBufferHelper) this.first);
                return new UserAgentProvider((Context) this.second.get()).getUserAgent().getValue();
            case 4:
                return new SuggestionUrlBuilder((ClientConfigRepository) ((Provider) this.first).get(), (Navigation) this.second.get());
            case 5:
                return new SearchDependencies((DatabaseHolder) ((Provider) this.first).get(), (TrackedLinkFactory) this.second.get());
            // Any id other than 0, 4 or 5 throws an AssertionError carrying that id.
            default:
                throw new AssertionError(this.id);
        }
    }
}
