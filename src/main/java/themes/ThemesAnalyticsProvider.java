/*
 * Reads the sink from the AppComponents on every get rather than keeping it. Dagger's
 * checkNotNullFromComponent throws a NullPointerException if the component returns null.
 */
package themes;

import app.analytics2.AnalyticsSink;
import app.inject.Provider;

import dagger.internal.Preconditions;

import ime.AppComponents;

/** Hands on the app components' analytics sink. */
public final class ThemesAnalyticsProvider implements Provider<AnalyticsSink> {
    public final AppComponents components;

    public ThemesAnalyticsProvider(AppComponents components) {
        this.components = components;
    }

    @Override
    public AnalyticsSink get() {
        return Preconditions.checkNotNullFromComponent(components.getAnalyticsSink());
    }
}
