/*
 * Dagger factory serving the bindings that take three providers. get() builds the binding chosen
 * by id from fresh provider values.
 */
package composition;

import com.qualeren.sdk.internal.framework.data.ClientConfigRepository;
import com.qualeren.sdk.internal.framework.data.LocaleTracker;
import com.qualeren.sdk.internal.framework.data.PreferenceStore;

import dagger.Factory;

import javax.inject.Provider;

/**
 * One factory class serving the bindings that take three providers, chosen by id.
 */
public final class TripleFactory implements Factory {
    public final Provider first;
    public final Provider second;
    public final Provider third;
    public final int id;

    public TripleFactory(Provider first, Provider second, Provider third, int id) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (this.id) {
            case 1:
                // The providers are cast in constructor order, so first must give a
                // PreferenceStore, second a String and third a LocaleTracker.
                return new ClientConfigRepository((PreferenceStore) this.first.get(), (String) this.second.get(), (LocaleTracker) this.third.get());
            default:
                // Any other id raises an AssertionError carrying the id.
                throw new AssertionError(this.id);
        }
    }
}
