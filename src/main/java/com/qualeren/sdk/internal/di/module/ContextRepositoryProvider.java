/*
 * Builds a context-based value on every get, caching nothing: id 1 gives a new
 * ActivityIntentLauncher, id 2 a user agent string.
 */
package com.qualeren.sdk.internal.di.module;

import android.content.Context;

import com.qualeren.sdk.internal.framework.api.UserAgentProvider;
import com.qualeren.sdk.internal.framework.route.ActivityIntentLauncher;

import dagger.Factory;

import java.util.Objects;

import javax.inject.Provider;

/**
 * One factory class serving the context-based bindings of a module, chosen by id.
 */
public final class ContextRepositoryProvider implements Factory {
    public final Object module;
    public final Provider contextProvider;
    public final int id;

    public ContextRepositoryProvider(Object module, Provider contextProvider, int id) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.id = id;
    }

    @Override
    public Object get() {
        // A null module throws NullPointerException before the context is fetched.
        Objects.requireNonNull(this.module);
        // Fetched before the switch, so an unknown id still calls the context provider before
        // failing.
        Context context = (Context) this.contextProvider.get();
        switch (this.id) {
            case 1:
                return new ActivityIntentLauncher(context);
            case 2:
                return new UserAgentProvider(context).getUserAgent().getValue();
            default:
                // Any other id, such as 3, fails with that id.
                throw new AssertionError(this.id);
        }
    }
}
