/*
 * Dependency factory for the GIF vibes view. The constructor only stores seventeen providers. Each
 * get() resolves fifteen of them, casts each to the type GifsVibesView expects and passes them by
 * position into one new view. The two screen-view providers go through as Provider objects.
 * Whether two views share a dependency depends on how each provider was bound.
 */
package gifs;

import android.content.Context;

import app.analytics2.AnalyticsSink;
import app.keyboard.factory.Editor;
import app.keyboard.factory.LifecycleOwner;
import app.keyboard.factory.Navigator;
import app.keyboard.factory.Toolbar2;
import app.keyboard.factory.ViewsHandler;
import app.network.observer.NetworkObserver;
import app.search.SearchDrawableProvider;
import app.ui.DualProvider;
import app.vibes.VibeSharer;
import app.vibes2.VibeRepository;

import errors.ErrorPresenter;

import javax.inject.Provider;

import vibes.gifs.GifsButton;
import vibes.gifs.GifsCapabilityResolver;
import vibes.gifs.GifsVibesView;

/**
 * Builds a new GifsVibesView on every get(). The portrait and landscape screen providers are handed
 * on unresolved, so the presenter decides when to build them.
 */
public final class GifsProvider implements ff.c_2 {
    public final Provider contextProvider;
    public final Provider toolbarProvider;
    public final Provider editorProvider;
    public final Provider lifecycleOwnerProvider;
    /**
     * Its value is cast to DualProvider in get().
     */
    public final Provider schedulersProvider;
    public final Provider navigatorProvider;
    public final Provider errorPresenterProvider;
    public final Provider viewsHandlerProvider;
    public final Provider buttonProvider;
    public final Provider stylesProvider;
    /**
     * Its value is cast to SearchDrawableProvider in get().
     */
    public final Provider repositoryProvider;
    public final Provider capabilityResolverProvider;
    public final Provider sendVibeProvider;
    /**
     * Stored and passed on as a Provider, never resolved here.
     */
    public final Provider portraitViewProvider;
    public final Provider landscapeViewProvider;
    public final Provider networkObserverProvider;
    public final Provider analyticsProvider;

    /**
     * Parameter order mirrors the fields. The binding code must pass providers in exactly this
     * order: all are raw Provider types, so a swap compiles and fails only when cast.
     */
    public GifsProvider(Provider contextProvider, Provider toolbarProvider, Provider editorProvider,
            Provider lifecycleOwnerProvider, Provider schedulersProvider, Provider navigatorProvider,
            Provider errorPresenterProvider, Provider viewsHandlerProvider, Provider buttonProvider,
            Provider stylesProvider, Provider repositoryProvider, Provider capabilityResolverProvider,
            Provider sendVibeProvider, Provider portraitViewProvider, Provider landscapeViewProvider,
            Provider networkObserverProvider, Provider analyticsProvider) {
        this.contextProvider = contextProvider;
        this.toolbarProvider = toolbarProvider;
        this.editorProvider = editorProvider;
        this.lifecycleOwnerProvider = lifecycleOwnerProvider;
        this.schedulersProvider = schedulersProvider;
        this.navigatorProvider = navigatorProvider;
        // Resolved on every get(), so each view asks this provider for its own error presenter.
        this.errorPresenterProvider = errorPresenterProvider;
        this.viewsHandlerProvider = viewsHandlerProvider;
        this.buttonProvider = buttonProvider;
        this.stylesProvider = stylesProvider;
        this.repositoryProvider = repositoryProvider;
        this.capabilityResolverProvider = capabilityResolverProvider;
        this.sendVibeProvider = sendVibeProvider;
        this.portraitViewProvider = portraitViewProvider;
        this.landscapeViewProvider = landscapeViewProvider;
        this.networkObserverProvider = networkObserverProvider;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * Called once for each view needed; nothing is cached between calls.
     */
    @Override
    public final Object get() {
        // The casts are unchecked until run time, so a provider yielding the wrong type throws
        // ClassCastException here. Argument order must match the GifsVibesView constructor, with
        // portraitViewProvider and landscapeViewProvider between sendVibe and networkObserver.
        return new GifsVibesView((Context) contextProvider.get(), (Toolbar2) toolbarProvider.get(),
                (Editor) editorProvider.get(), (LifecycleOwner) lifecycleOwnerProvider.get(),
                (DualProvider) schedulersProvider.get(), (Navigator) navigatorProvider.get(),
                (ErrorPresenter) errorPresenterProvider.get(), (ViewsHandler) viewsHandlerProvider.get(),
                (GifsButton) buttonProvider.get(), (SearchDrawableProvider) stylesProvider.get(),
                (VibeRepository) repositoryProvider.get(),
                (GifsCapabilityResolver) capabilityResolverProvider.get(), (VibeSharer) sendVibeProvider.get(),
                portraitViewProvider, landscapeViewProvider, (NetworkObserver) networkObserverProvider.get(),
                (AnalyticsSink) analyticsProvider.get());
    }
}
