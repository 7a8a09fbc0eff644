/*
 * Each get() resolves all six providers and passes them in field order to a new VibesScreen2. The
 * panel is cast to VibesBottomPanel and the adapter factory to EmojiAdapter.EmojiAdapterFactory.
 */
package emoji;

import android.content.Context;

import app.keyboard.factory.ViewsHandler;
import app.search.SearchDrawableProvider;
import app.theme3.SolidBackgroundProvider;
import app.vibes4.EmojiAdapter;
import app.vibes4.VibesBottomPanel;
import app.vibes4.VibesScreen2;

import javax.inject.Provider;

/** Builds a new landscape emoji screen on every get(). */
public final class EmojiRouteFactory implements ff.c_2 {
    public final Provider contextProvider;
    public final Provider viewsHandlerProvider;
    /**
     * EmojiServiceFactory builds a new VibesBottomPanel on each get(). If it backs this provider,
     * each screen gets its own panel.
     */
    public final Provider panelProvider;
    public final Provider adapterFactoryProvider;
    /**
     * Must yield a SearchDrawableProvider.
     */
    public final Provider stylesProvider;
    /**
     * Must yield a SolidBackgroundProvider; a provider of another type fails the cast in get().
     */
    public final Provider backgroundStylesProvider;

    public EmojiRouteFactory(Provider contextProvider, Provider viewsHandlerProvider, Provider panelProvider,
            Provider adapterFactoryProvider, Provider stylesProvider, Provider backgroundStylesProvider) {
        this.contextProvider = contextProvider;
        this.viewsHandlerProvider = viewsHandlerProvider;
        this.panelProvider = panelProvider;
        this.adapterFactoryProvider = adapterFactoryProvider;
        this.stylesProvider = stylesProvider;
        this.backgroundStylesProvider = backgroundStylesProvider;
    }

    @Override
    public final Object get() {
        return new VibesScreen2((Context) contextProvider.get(), (ViewsHandler) viewsHandlerProvider.get(),
                (VibesBottomPanel) panelProvider.get(), (EmojiAdapter.EmojiAdapterFactory) adapterFactoryProvider.get(),
                (SearchDrawableProvider) stylesProvider.get(), (SolidBackgroundProvider) backgroundStylesProvider.get());
    }
}
