package com.qualeren.sdk.internal.framework.analytics;

/**
 * Made by JsonAdapterFactoryProvider for the framework graph; no code reads a member of it.
 */
public final class AnalyticsJsonAdapterFactory {
}
