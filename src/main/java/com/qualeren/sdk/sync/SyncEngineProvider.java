/*
 * Factory that builds a new SyncLog on every get, with one stateless shared factory instance kept
 * in the holder.
 */
package com.qualeren.sdk.sync;

import factories.Factory;

public final class SyncEngineProvider implements Factory {

    public static final class SingletonHolder {
        public static final SyncEngineProvider instance = new SyncEngineProvider();
    }

    @Override
    public final Object get() {
        return new SyncLog();
    }
}
