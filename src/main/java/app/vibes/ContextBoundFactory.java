/*
 * Builds a new VibesPanel each time get() is called, taking one value from each of nine stored
 * Providers. The constructor only keeps the providers, and nothing is resolved until get(), so
 * each panel receives whatever the providers return at that moment. The arguments are passed to
 * VibesPanel in the constructor's parameter order, so adding or moving a dependency means changing
 * the constructor, its assignments and the get() call together.
 */
package app.vibes;

import android.content.Context;
import android.os.Handler;

import app.keyboard.factory.Editor;
import app.keyboard.factory.ViewsHandler;
import app.search.SearchDrawableProvider;
import app.theme3.SolidBackgroundProvider;
import app.theme3.ThemeColorProvider;
import app.ui.FloatingViewController;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContextBoundFactory
    implements Factory {
    public final Provider<Context> contextProvider;

    public final Provider<ViewsHandler> repositoryProvider;

    public final Provider<Editor> dataProvider;

    public final Provider<SearchDrawableProvider> helperProvider;

    public final Provider<SolidBackgroundProvider> schedulerProvider;

    public final Provider<Handler> handlerProvider;

    public final Provider<FloatingViewController> dispatcherProvider;

    public final Provider<ThemeColorProvider> cacheProvider;

    public final Provider<VibesPagerAdapter.VibesStylesHolder> configProvider;

    public ContextBoundFactory(final Provider<Context> contextProvider,
            final Provider<ViewsHandler> repositoryProvider,
            final Provider<Editor> dataProvider,
            final Provider<SearchDrawableProvider> helperProvider,
            final Provider<SolidBackgroundProvider> schedulerProvider,
            final Provider<Handler> handlerProvider,
            final Provider<FloatingViewController> dispatcherProvider,
            final Provider<ThemeColorProvider> cacheProvider,
            final Provider<VibesPagerAdapter.VibesStylesHolder> configProvider) {
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
        this.dataProvider = dataProvider;
        this.helperProvider = helperProvider;
        this.schedulerProvider = schedulerProvider;
        this.handlerProvider = handlerProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.cacheProvider = cacheProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final Object get() {
        return new VibesPanel(contextProvider.get(), repositoryProvider.get(),
                dataProvider.get(), helperProvider.get(), schedulerProvider.get(),
                handlerProvider.get(), dispatcherProvider.get(), cacheProvider.get(),
                configProvider.get());
    }
}
