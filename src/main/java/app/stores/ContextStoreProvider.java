package app.stores;

import app.di.ArticleStore;
import app.factory.ProviderFactory;
import app.inject.Provider;

/**
 * Switching provider over the context provider. $id 1 builds the ArticleStore the theme drawable
 * loader takes; each get() creates a new instance.
 */
public final class ContextStoreProvider implements ProviderFactory {
    public final int $id;
    public final Provider contextProvider;

    public ContextStoreProvider(Provider contextProvider, int i) {
        this.$id = i;
        this.contextProvider = contextProvider;
    }

    @Override // app.inject.Provider
    public final Object get() {
        return new ArticleStore();
    }
}
