/*
 * Builds an object for the binding its id selects, calling the providers on every get, so each
 * call yields a new instance. Only id 1 is served, making a QuickLinkClickHandler from the first
 * provider's Navigation and the second's Analytics; any other id throws AssertionError carrying
 * the id.
 */
package tandem;

import com.qualeren.sdk.internal.framework.analytics.Analytics;
import com.qualeren.sdk.internal.framework.route.Navigation;
import com.qualeren.sdk.internal.framework.route.QuickLinkClickHandler;

import dagger.Factory;

import javax.inject.Provider;

/**
 * One factory class serving the bindings that take two providers, chosen by id.
 */
public final class CoupledFactory implements Factory {
    public final Provider first;
    public final Provider second;
    public final int id;

    public CoupledFactory(Provider first, Provider second, int id) {
        this.first = first;
        this.second = second;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (this.id) {
            case 1:
                return new QuickLinkClickHandler((Navigation) this.first.get(), (Analytics) this.second.get());
            default:
                throw new AssertionError(this.id);
        }
    }
}
