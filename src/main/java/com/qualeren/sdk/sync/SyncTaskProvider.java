package com.qualeren.sdk.sync;

import factories.Factory;

/**
 * Every get builds a new SyncFactory. The shared instance keeps no state.
 */
public final class SyncTaskProvider implements Factory {

    public static final class SingletonHolder {
        public static final SyncTaskProvider instance = new SyncTaskProvider();
    }

    @Override
    public final Object get() {
        return new SyncFactory();
    }
}
