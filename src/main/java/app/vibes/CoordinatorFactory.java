/*
 * Creates a VibeListAdapter.VibeAdapterFactory from a pulse animation factory and a
 * SearchDrawableProvider on every get() call.
 */
package app.vibes;

import app.search.PulseAnimationFactory;
import app.search.PulseAnimationFactoryProvider;
import app.search.SearchDrawableProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CoordinatorFactory
    implements Factory {
    public final Provider<PulseAnimationFactory> ruleProvider;

    public final Provider<SearchDrawableProvider> storeProvider;

    public CoordinatorFactory(final Provider storeProvider) {
        // Only the store provider is injected; the rule provider is always the shared
        // PulseAnimationFactoryProvider instance.
        PulseAnimationFactoryProvider ruleFactory = PulseAnimationFactoryProvider.InstanceHolder.INSTANCE;
        this.ruleProvider = ruleFactory;
        this.storeProvider = storeProvider;
    }

    @Override
    public final Object get() {
        return new VibeListAdapter.VibeAdapterFactory(ruleProvider.get(), storeProvider.get());
    }
}
