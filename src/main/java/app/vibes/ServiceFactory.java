/*
 * Builds a VibesScreen from a Context, a ViewsHandler, a VibesAdapter.AdapterFactory and a
 * VibesPanel, reading each provider once per get() call. AdapterFactory is the type SessionFactory
 * produces, and VibesPanel is the type ContextBoundFactory produces.
 */
package app.vibes;

import android.content.Context;

import app.keyboard.factory.ViewsHandler;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ServiceFactory
    implements Factory {
    public final Provider<Context> contextProvider;

    public final Provider<ViewsHandler> repositoryProvider;

    public final Provider<VibesAdapter.AdapterFactory> sessionProvider;

    public final Provider<VibesPanel> navigatorProvider;

    public ServiceFactory(final Provider<Context> contextProvider,
            final Provider<ViewsHandler> repositoryProvider,
            final Provider<VibesAdapter.AdapterFactory> sessionProvider,
            final Provider<VibesPanel> navigatorProvider) {
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
        this.sessionProvider = sessionProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public final Object get() {
        return new VibesScreen(contextProvider.get(), repositoryProvider.get(),
                sessionProvider.get(), navigatorProvider.get());
    }
}
