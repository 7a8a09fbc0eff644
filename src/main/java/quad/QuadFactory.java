/*
 * Dagger-style factory that builds a new object on each get(), picking the constructor by the id
 * fixed at construction. The four providers are read only at get() time, first to fourth.
 */
package quad;

import com.qualeren.sdk.internal.framework.api.ApiUrls;
import com.qualeren.sdk.internal.framework.data.ClientConfigRepository;
import com.qualeren.sdk.internal.framework.data.PreferenceStore;
import com.qualeren.sdk.internal.framework.links.SignedUrlBuilder;
import com.qualeren.sdk.internal.framework.security.SignerHolder;

import dagger.Factory;

import javax.inject.Provider;

/**
 * One factory class serving the bindings that take four providers, chosen by id.
 */
public final class QuadFactory implements Factory {
    public final Provider first;
    public final Provider second;
    public final Provider third;
    public final Provider fourth;
    public final int id;

    public QuadFactory(Provider first, Provider second, Provider third, Provider fourth, int id) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (this.id) {
            case 1:
                // For id 1 the providers must supply, in order, the client config repository,
                // signer holder, preference store and API URLs, or the matching cast throws
                // ClassCastException.
                return new SignedUrlBuilder((ClientConfigRepository) this.first.get(), (SignerHolder) this.second.get(), (PreferenceStore) this.third.get(), (ApiUrls) this.fourth.get());
            default:
                // Every other id has no binding here and fails at the first get(), not at
                // construction.
                throw new AssertionError(this.id);
        }
    }
}
