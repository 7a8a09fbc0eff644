package com.qualeren.sdk.internal.framework.security;

import dagger.internal.Factory;

/**
 * A provider that creates a new instance of an object on every request for it.
 *
 * As this is an unscoped binding, no memoization function is applied to the object produced.
 */
public final class SecurityInstanceFactory implements Factory {
    @Override
    public final Object get() {
        // Each call returns a new PssSigner, so no signer instance is shared between callers.
        return new PssSigner();
    }

    /**
     * The factory has no fields, so one shared INSTANCE serves every caller.
     */
    public static final class InstanceHolder {
        public static final SecurityInstanceFactory INSTANCE = new SecurityInstanceFactory();
    }
}
