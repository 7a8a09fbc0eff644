/*
 * Wraps one SearchDrawableProvider in a new VibesPagerAdapter.VibesStylesHolder on each get()
 * call. That holder type is what ContextBoundFactory passes as VibesPanel's last argument.
 */
package app.vibes;

import app.search.SearchDrawableProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class InteractorFactory
    implements Factory {
    public final Provider<SearchDrawableProvider> helperProvider;

    public InteractorFactory(final Provider<SearchDrawableProvider> helperProvider) {
        this.helperProvider = helperProvider;
    }

    @Override
    public final Object get() {
        return new VibesPagerAdapter.VibesStylesHolder(helperProvider.get());
    }
}
