/*
 * Builds a new object on each get for the binding its id selects. Id 6 makes a StopwordsLoader
 * from a Context, id 7 a Stemmer without calling the provider, and id 8 a SignerHolder from a
 * Signer. Any other id throws an AssertionError carrying the id.
 */
package wiring;

import android.content.Context;

import com.qualeren.sdk.internal.framework.data.StopwordsLoader;
import com.qualeren.sdk.internal.framework.database.stemming.Stemmer;
import com.qualeren.sdk.internal.framework.security.Signer;
import com.qualeren.sdk.internal.framework.security.SignerHolder;

import dagger.Factory;

import javax.inject.Provider;

/**
 * One factory class serving the bindings that take one provider, chosen by id.
 */
public final class SwitchFactory implements Factory {
    public final Provider dependency;
    /**
     * Fixed at construction; it is the only input that decides which case get runs.
     */
    public final int id;

    public SwitchFactory(Provider dependency, int id) {
        this.dependency = dependency;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (this.id) {
            case 6:
                return new StopwordsLoader((Context) this.dependency.get());
            case 7:
                return new Stemmer();
            case 8:
                return new SignerHolder((Signer) this.dependency.get());
            default:
                throw new AssertionError(this.id);
        }
    }
}
