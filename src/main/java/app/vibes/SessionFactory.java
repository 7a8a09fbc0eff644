/*
 * Creates a VibesAdapter.AdapterFactory from the shared pulse animation factory and a
 * SearchDrawableProvider. It matches CoordinatorFactory except for the adapter type it produces.
 */
package app.vibes;

import app.search.PulseAnimationFactory;
import app.search.PulseAnimationFactoryProvider;
import app.search.SearchDrawableProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SessionFactory
    implements Factory {
    public final Provider<PulseAnimationFactory> ruleProvider;

    public final Provider<SearchDrawableProvider> storeProvider;

    public SessionFactory(final Provider storeProvider) {
        // The pulse factory comes from the fixed singleton, not from a parameter.
        PulseAnimationFactoryProvider ruleFactory = PulseAnimationFactoryProvider.InstanceHolder.INSTANCE;
        this.ruleProvider = ruleFactory;
        this.storeProvider = storeProvider;
    }

    @Override
    public final Object get() {
        return new VibesAdapter.AdapterFactory(ruleProvider.get(), storeProvider.get());
    }
}
