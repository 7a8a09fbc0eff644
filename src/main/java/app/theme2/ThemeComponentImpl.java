/*
 * Wires the theme component's providers once, in the constructor. A context provider reading from
 * the app components feeds a store provider and a theme-resources provider, and all three feed the
 * theme drawable loader, which ScopedProviders.single wraps. getContext() reads through the same
 * context provider.
 */
package app.theme2;

import android.content.Context;

import ime.AppComponents;
import app.factory.ScopedProviders;
import app.inject.Provider;
import app.stores.ContextStoreProvider;

import java.util.Objects;

public final class ThemeComponentImpl implements ThemeComponent {
    public final AppComponents appModule;
    public ContextProvider contextProvider;
    public DependencyProvider dependencyProvider;
    public ContextStoreProvider repositoryProvider;
    public Provider<ThemeDrawableLoader> themeLoader;

    public static final class ContextProvider implements Provider {
        public final AppComponents appModule;

        public ContextProvider(AppComponents appModule) {
            this.appModule = appModule;
        }

        @Override
        public final Object get() {
            Context context = this.appModule.getContext();
            // A null context from the app components stops here with a NullPointerException
            // instead of reaching the constructors that use it.
            Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
            return context;
        }
    }

    public ThemeComponentImpl(AppComponents appModule) {

        this.appModule = appModule;
        ContextProvider contextProvider2 = new ContextProvider(appModule);
        this.contextProvider = contextProvider2;
        ContextStoreProvider storeProvider = new ContextStoreProvider(contextProvider2, 1);
        this.repositoryProvider = storeProvider;
        DependencyProvider dependencyProvider2 = new DependencyProvider(this.contextProvider, 0);
        this.dependencyProvider = dependencyProvider2;
        // Id 0 makes MixedServiceProvider pass the store, the theme resources and the context, in
        // that order, to ThemeDrawableLoader.
        this.themeLoader = ScopedProviders.single(new MixedServiceProvider(storeProvider, dependencyProvider2, this.contextProvider, 0));
    }

    @Override
    public Context getContext() {
        return (Context) this.contextProvider.get();
    }

    @Override
    public Provider<ThemeDrawableLoader> getThemeLoader() {
        return this.themeLoader;
    }
}
