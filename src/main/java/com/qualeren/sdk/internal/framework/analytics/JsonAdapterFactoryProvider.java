/*
 * Supplies a fresh AnalyticsJsonAdapterFactory from each get() call, with one shared provider kept
 * in InstanceHolder.
 */
package com.qualeren.sdk.internal.framework.analytics;

/**
 * Provides a new {@link AnalyticsJsonAdapterFactory} on each call.
 */
public final class JsonAdapterFactoryProvider implements ff.c_2 {

    @Override
    public Object get() {
        return new AnalyticsJsonAdapterFactory();
    }

    public static final class InstanceHolder {
        public static final JsonAdapterFactoryProvider instance = new JsonAdapterFactoryProvider();
    }
}
