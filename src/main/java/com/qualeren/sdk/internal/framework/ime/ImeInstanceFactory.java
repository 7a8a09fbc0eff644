package com.qualeren.sdk.internal.framework.ime;

import dagger.internal.Factory;

/**
 * A provider that creates a new instance of an object on every request for it.
 *
 * As this is an unscoped binding, no memoization function is applied to the object produced.
 */
public final class ImeInstanceFactory implements Factory {
    /**
     * Each call builds a fresh ImeContextState, so no two callers share one through this factory.
     */
    @Override
    public final Object get() {
        return new ImeContextState();
    }

    /**
     * The factory has no fields, so one shared INSTANCE serves every caller.
     */
    public static final class InstanceHolder {
        public static final ImeInstanceFactory INSTANCE = new ImeInstanceFactory();
    }
}
