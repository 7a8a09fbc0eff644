/*
 * Dependency-injection factory: each get() reads contextProvider again and wraps that context in a
 * fresh LinkOpener, so no opener is cached; the id is stored along with the provider.
 */
package news;

import android.content.Context;

import app.di.internal.Factory;
import app.di.provider.Provider;
import app.ui.LinkOpener;

/**
 * Builds a LinkOpener over the context from contextProvider on each get().
 */
public final class NewsLinkProvider implements Factory<LinkOpener> {
    public final Provider<Context> contextProvider;
    public final int id;

    public NewsLinkProvider(Provider<Context> contextProvider, int id) {
        this.contextProvider = contextProvider;
        this.id = id;
    }

    @Override
    public LinkOpener get() {
        return new LinkOpener(this.contextProvider.get());
    }
}
