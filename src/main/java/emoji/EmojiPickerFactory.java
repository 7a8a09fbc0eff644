/*
 * Each get() resolves thirteen of the fifteen providers, casts them to the parameter types of
 * VibesScreen's constructor and passes them in field order. portraitViewProvider and
 * landscapeViewProvider go in as Provider objects.
 */
package emoji;

import android.content.Context;

import app.analytics2.AnalyticsSink;
import app.keyboard.factory.Editor;
import app.keyboard.factory.LifecycleOwner;
import app.keyboard.factory.Navigator;
import app.keyboard.factory.Toolbar2;
import app.keyboard.factory.ViewsHandler;
import app.search.SearchDrawableProvider;
import app.ui.DualProvider;
import app.vibes4.EmojiRepository;
import app.vibes4.EmojiTab;
import app.vibes4.VibesController;
import app.vibes4.VibesScreen;

import errors.ErrorPresenter;

import javax.inject.Provider;

/**
 * Builds a new emoji presenter on every get(). The portrait and landscape screen providers are
 * handed on unresolved, so the presenter decides when to build them.
 */
public final class EmojiPickerFactory implements ff.c_2 {
    public final Provider contextProvider;
    public final Provider toolbarProvider;
    public final Provider editorProvider;
    public final Provider lifecycleOwnerProvider;
    /**
     * Must yield a DualProvider; the cast in get() throws ClassCastException for any other type.
     */
    public final Provider schedulersProvider;
    public final Provider navigatorProvider;
    public final Provider errorPresenterProvider;
    public final Provider viewsHandlerProvider;
    /**
     * Must yield an EmojiTab, the type get() casts it to.
     */
    public final Provider buttonProvider;
    /**
     * Must yield a SearchDrawableProvider, the type get() casts it to.
     */
    public final Provider stylesProvider;
    public final Provider repositoryProvider;
    public final Provider portraitViewProvider;
    public final Provider landscapeViewProvider;
    /**
     * Must yield a VibesController, the emoji sender that EmojiPickerModule builds.
     */
    public final Provider sendEmojiProvider;
    public final Provider analyticsProvider;

    /**
     * Only stores the providers; none of them is resolved before get() runs.
     */
    public EmojiPickerFactory(Provider contextProvider, Provider toolbarProvider, Provider editorProvider,
            Provider lifecycleOwnerProvider, Provider schedulersProvider, Provider navigatorProvider,
            Provider errorPresenterProvider, Provider viewsHandlerProvider, Provider buttonProvider,
            Provider stylesProvider, Provider repositoryProvider, Provider portraitViewProvider,
            Provider landscapeViewProvider, Provider sendEmojiProvider, Provider analyticsProvider) {
        this.contextProvider = contextProvider;
        this.toolbarProvider = toolbarProvider;
        this.editorProvider = editorProvider;
        this.lifecycleOwnerProvider = lifecycleOwnerProvider;
        this.schedulersProvider = schedulersProvider;
        this.navigatorProvider = navigatorProvider;
        this.errorPresenterProvider = errorPresenterProvider;
        this.viewsHandlerProvider = viewsHandlerProvider;
        this.buttonProvider = buttonProvider;
        this.stylesProvider = stylesProvider;
        this.repositoryProvider = repositoryProvider;
        this.portraitViewProvider = portraitViewProvider;
        this.landscapeViewProvider = landscapeViewProvider;
        this.sendEmojiProvider = sendEmojiProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public final Object get() {
        // If a provider yields a type other than its cast, get() throws ClassCastException.
        // Unscoped bindings give every new presenter its own instances.
        return new VibesScreen((Context) contextProvider.get(), (Toolbar2) toolbarProvider.get(),
                (Editor) editorProvider.get(), (LifecycleOwner) lifecycleOwnerProvider.get(),
                (DualProvider) schedulersProvider.get(), (Navigator) navigatorProvider.get(),
                (ErrorPresenter) errorPresenterProvider.get(), (ViewsHandler) viewsHandlerProvider.get(),
                (EmojiTab) buttonProvider.get(), (SearchDrawableProvider) stylesProvider.get(),
                (EmojiRepository) repositoryProvider.get(), portraitViewProvider, landscapeViewProvider,
                (VibesController) sendEmojiProvider.get(), (AnalyticsSink) analyticsProvider.get());
    }
}
