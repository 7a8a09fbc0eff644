/*
 * Returns a new StateHolder from every get() call, while InstanceHolder keeps one shared provider
 * instance.
 */
package com.qualeren.sdk.internal.framework.data;

public final class DataStoreProvider implements ff.c_2 {
    @Override
    public Object get() {
        return new StateHolder();
    }

    public static final class InstanceHolder {
        public static final DataStoreProvider instance = new DataStoreProvider();
    }
}
