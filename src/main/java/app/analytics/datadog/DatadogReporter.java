package app.analytics.datadog;

import android.content.Context;

import app.analytics2.AnalyticsSink;
import app.di.internal.Factory;
import app.di.provider.Provider;

/**
 * Builds a DatadogAnalytics over the app's analytics sink and context. Each get() builds a new
 * one, which registers itself on the sink.
 */
public final class DatadogReporter implements Factory<DatadogAnalytics> {
    public final int index;
    public final Provider<AnalyticsSink> analyticsProvider;
    public final Provider<Context> contextProvider;

    public DatadogReporter(Provider<AnalyticsSink> analyticsProvider, Provider<Context> contextProvider, int i) {
        this.index = i;
        this.analyticsProvider = analyticsProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public DatadogAnalytics get() {
        return new DatadogAnalytics(this.analyticsProvider.get(), this.contextProvider.get());
    }
}
