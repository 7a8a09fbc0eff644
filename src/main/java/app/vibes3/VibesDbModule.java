/*
 * Holds one memoized VibesDB provider per module instance: ContextFactory reads the Context from
 * AppComponents, VibesDbProvider builds the database from it, and DoubleCheck makes that build
 * happen at most once, lazily on first get().
 */
package app.vibes3;

import android.content.Context;

import com.qualeren.keyboard.framework.vibes.internal.db.VibesDB;

import dagger.internal.DoubleCheck;

import ime.AppComponents;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Module for VibesDB database instance
 */
public final class VibesDbModule {
    public final AppComponents component;
    public Provider<VibesDB> vibesDbProvider;
    public ContextFactory contextProvider;

    public VibesDbModule(AppComponents component) {
        this.component = component;
        this.contextProvider = new ContextFactory(component);
        // contextProvider must be assigned on the line above, since its current value is captured
        // here; the Context itself is requested only when the database is first built.
        this.vibesDbProvider = DoubleCheck.provider(new VibesDbProvider(contextProvider));
    }

    /**
     * Context factory
     */
    public static final class ContextFactory implements Provider {
        public final AppComponents component;

        public ContextFactory(AppComponents component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            Context context = component.getContext();
            Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
            return context;
        }
    }
}
