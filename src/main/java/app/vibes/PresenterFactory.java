/*
 * Builds a VibesScreenView from six providers on each get() call. Its VibesPanel and
 * VibeListAdapter.VibeAdapterFactory inputs are the types that ContextBoundFactory and
 * CoordinatorFactory produce, so when those factories back the providers, this factory sits
 * downstream of both. Whether each view gets a new panel depends on what those providers return.
 */
package app.vibes;

import android.content.Context;

import app.keyboard.factory.ViewsHandler;
import app.search.SearchDrawableProvider;
import app.theme3.SolidBackgroundProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PresenterFactory
    implements Factory {
    public final Provider<ViewsHandler> repositoryProvider;

    public final Provider<VibesPanel> navigatorProvider;

    public final Provider<Context> contextProvider;

    public final Provider<SearchDrawableProvider> helperProvider;

    public final Provider<SolidBackgroundProvider> analyticsProvider;

    public final Provider<VibeListAdapter.VibeAdapterFactory> interactorProvider;

    public PresenterFactory(final Provider<ViewsHandler> repositoryProvider,
            final Provider<VibesPanel> navigatorProvider,
            final Provider<Context> contextProvider,
            final Provider<SearchDrawableProvider> helperProvider,
            final Provider<SolidBackgroundProvider> analyticsProvider,
            final Provider<VibeListAdapter.VibeAdapterFactory> interactorProvider) {
        this.repositoryProvider = repositoryProvider;
        this.navigatorProvider = navigatorProvider;
        this.contextProvider = contextProvider;
        this.helperProvider = helperProvider;
        this.analyticsProvider = analyticsProvider;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public final Object get() {
        return new VibesScreenView(repositoryProvider.get(), navigatorProvider.get(),
                contextProvider.get(), helperProvider.get(), analyticsProvider.get(),
                interactorProvider.get());
    }
}
