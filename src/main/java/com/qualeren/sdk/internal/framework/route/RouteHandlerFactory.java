package com.qualeren.sdk.internal.framework.route;

import dagger.internal.Factory;

/**
 * A provider that creates a new instance of an object on every request for it.
 *
 * As this is an unscoped binding, no memoization function is applied to the object produced.
 */
public final class RouteHandlerFactory implements Factory {
    @Override
    public final Object get() {
        // Each call returns a new PersonalisedSearchEvents; callers never receive the same object
        // twice.
        return new PersonalisedSearchEvents();
    }

    /**
     * The factory has no fields, so one shared INSTANCE serves every caller.
     */
    public static final class InstanceHolder {
        public static final RouteHandlerFactory INSTANCE = new RouteHandlerFactory();
    }
}
