package com.qualeren.sdk.internal.framework.route;

import dagger.internal.Factory;

/**
 * A provider that creates a new instance of an object on every request for it.
 *
 * As this is an unscoped binding, no memoization function is applied to the object produced.
 */
public final class RouteInstanceFactory implements Factory {
    @Override
    public final Object get() {
        // Each call returns a new RecentSearchState; nothing is cached between calls.
        return new RecentSearchState();
    }

    /**
     * The factory has no fields, so one shared INSTANCE is enough for every caller.
     */
    public static final class InstanceHolder {
        public static final RouteInstanceFactory INSTANCE = new RouteInstanceFactory();
    }
}
