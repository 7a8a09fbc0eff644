/*
 * Builds a binding from two providers and picks the class by id. get reads the first provider as a
 * Context and the second as a PreferenceStore for a LocaleTracker.
 */
package assembly;

import android.content.Context;

import com.qualeren.sdk.internal.framework.data.LocaleTracker;
import com.qualeren.sdk.internal.framework.data.PreferenceStore;

import dagger.Factory;

import javax.inject.Provider;

/**
 * One factory class serving the bindings that take two providers, chosen by id.
 */
public final class PairedFactory implements Factory {
    public final Provider first;
    public final Provider second;
    public final int id;

    public PairedFactory(Provider first, Provider second, int id) {
        this.first = first;
        this.second = second;
        this.id = id;
    }

    @Override
    public Object get() {
        // Only id 2 is handled, and each call makes a new LocaleTracker. Any other id throws an
        // AssertionError that holds the id.
        switch (this.id) {
            case 2:
                return new LocaleTracker((Context) this.first.get(), (PreferenceStore) this.second.get());
            default:
                throw new AssertionError(this.id);
        }
    }
}
