/*
 * Runnable that sends one analytics event through its BaseAnalytics owner. It sends every time it
 * runs, or, when onlyOnce is set, only the first time for that event name, as recorded in the
 * owner's preferences.
 */
package analytics;

import app.analytics2.AnalyticsEvent;
import checks.ParamChecks;
import prefs.PreferenceKeys;

public final class OnceEventDispatcher implements Runnable {
    public final boolean onlyOnce;
    public final BaseAnalytics owner;
    public final AnalyticsEvent event;

    @Override
    public final void run() {
        boolean onlyOnce = this.onlyOnce;
        BaseAnalytics baseAnalytics = this.owner;
        AnalyticsEvent analyticsEvent = this.event;
        // The null checks run when the task runs, not when it is built, so a null owner or event
        // fails only at that point.
        ParamChecks.requireNonNullParam(baseAnalytics, "this$0");
        ParamChecks.requireNonNullParam(analyticsEvent, "$event");
        if (onlyOnce) {
            // A stored flag per event name keeps the event from being sent more than once.
            String prefixed = PreferenceKeys.prefixed("only_once_", analyticsEvent.getName());
            // The flag is written with apply() before dispatch, so a later run for the same name
            // finds it set and skips. A dispatch that throws still leaves the flag set.
            if (!baseAnalytics.prefs.getBoolean(prefixed, false)) {
                baseAnalytics.prefs.edit().putBoolean(prefixed, true).apply();
                baseAnalytics.dispatchEvent(analyticsEvent);
            }
        } else {
            baseAnalytics.dispatchEvent(analyticsEvent);
        }
    }

    public OnceEventDispatcher(boolean onlyOnce, BaseAnalytics baseAnalytics, AnalyticsEvent analyticsEvent) {
        this.onlyOnce = onlyOnce;
        this.owner = baseAnalytics;
        this.event = analyticsEvent;
    }
}
