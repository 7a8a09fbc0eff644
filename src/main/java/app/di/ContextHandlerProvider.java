/*
 * Builds the app's NetworkObserver. Each get() takes the context from the supplied provider and a
 * new main-looper Handler from the shared HandlerProvider, checks both, and returns a new
 * NetworkState. AppComponent wraps it with ScopedProvider.scope as vdBusProvider.
 */
package app.di;

import android.content.Context;
import android.os.Handler;

import app.di.internal.Factory;
import app.di.provider.Provider;
import app.image.GifByteBufferHelper;
import app.network.observer.NetworkObserver;
import app.network.observer.NetworkState;

public final class ContextHandlerProvider implements Factory<NetworkObserver> {
    public final Provider<Context> contextProvider;
    public final Provider<Handler> handlerProvider;

    public ContextHandlerProvider(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
        // Always the shared HandlerProvider instance; only the context source is injected.
        this.handlerProvider = HandlerProvider.HandlerProviderHolder.instance;
    }

    @Override
    public NetworkObserver get() {
        Context context = this.contextProvider.get();
        Handler handler = this.handlerProvider.get();
        GifByteBufferHelper.requireNonNullParam(context, "context");
        GifByteBufferHelper.requireNonNullParam(handler, "handler");
        return new NetworkState(context, handler);
    }
}
