/*
 * Each get() resolves all ten providers and passes them in field order to a new VibesBottomPanel,
 * casting each to the parameter type of the constructor.
 */
package emoji;

import android.content.Context;
import android.os.Handler;

import app.keyboard.factory.Editor;
import app.keyboard.factory.ViewsHandler;
import app.search.SearchDrawableProvider;
import app.theme3.DrawableTinter;
import app.theme3.SolidBackgroundProvider;
import app.theme3.ThemeColorProvider;
import app.ui.FloatingViewController;
import app.vibes4.EmojiAdapter;
import app.vibes4.VibesBottomPanel;

import javax.inject.Provider;

/** Builds a new emoji panel on every get(). */
public final class EmojiServiceFactory implements ff.c_2 {
    public final Provider contextProvider;
    public final Provider viewsHandlerProvider;
    public final Provider editorProvider;
    /**
     * Must yield a SearchDrawableProvider, as the field of the same name in EmojiRouteFactory
     * does.
     */
    public final Provider stylesProvider;
    /**
     * Must yield a SolidBackgroundProvider.
     */
    public final Provider backgroundStylesProvider;
    /**
     * Must yield an android.os.Handler.
     */
    public final Provider handlerProvider;
    /**
     * Must yield a FloatingViewController, the type get() casts it to.
     */
    public final Provider longClickHandlerProvider;
    public final Provider adapterFactoryProvider;
    /**
     * Must yield a ThemeColorProvider.
     */
    public final Provider abcBarStylesProvider;
    /**
     * Must yield a DrawableTinter.
     */
    public final Provider keyboardIconsProvider;

    /**
     * Stores the providers only; none of them is resolved before get().
     */
    public EmojiServiceFactory(Provider contextProvider, Provider viewsHandlerProvider, Provider editorProvider,
            Provider stylesProvider, Provider backgroundStylesProvider, Provider handlerProvider,
            Provider longClickHandlerProvider, Provider adapterFactoryProvider, Provider abcBarStylesProvider,
            Provider keyboardIconsProvider) {
        this.contextProvider = contextProvider;
        this.viewsHandlerProvider = viewsHandlerProvider;
        this.editorProvider = editorProvider;
        this.stylesProvider = stylesProvider;
        this.backgroundStylesProvider = backgroundStylesProvider;
        this.handlerProvider = handlerProvider;
        this.longClickHandlerProvider = longClickHandlerProvider;
        this.adapterFactoryProvider = adapterFactoryProvider;
        this.abcBarStylesProvider = abcBarStylesProvider;
        this.keyboardIconsProvider = keyboardIconsProvider;
    }

    @Override
    public final Object get() {
        // A provider that yields a different type makes get() throw ClassCastException, while a
        // null passes through the casts unchanged.
        return new VibesBottomPanel((Context) contextProvider.get(), (ViewsHandler) viewsHandlerProvider.get(),
                (Editor) editorProvider.get(), (SearchDrawableProvider) stylesProvider.get(),
                (SolidBackgroundProvider) backgroundStylesProvider.get(), (Handler) handlerProvider.get(),
                (FloatingViewController) longClickHandlerProvider.get(),
                (EmojiAdapter.EmojiAdapterFactory) adapterFactoryProvider.get(),
                (ThemeColorProvider) abcBarStylesProvider.get(), (DrawableTinter) keyboardIconsProvider.get());
    }
}
