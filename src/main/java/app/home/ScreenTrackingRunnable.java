/*
 * Runnable with two jobs chosen by kind: kind 0 advances a banner pager by one page with smooth
 * scrolling, and any other kind logs a ui_screen_shown analytics event for the tab at index. The
 * index is fixed at construction, so each posted runnable acts on the position it was built with.
 */
package app.home;

import app.analytics2.AnalyticsEvent;
import app.analytics2.AnalyticsScreen;
import app.analytics2.AnalyticsSink;
import analytics.KeyboardSessionTracker;

public final class ScreenTrackingRunnable implements Runnable {
    public final int kind;
    public final Object target;
    /**
     * Pager page for kind 0, tab index for every other kind.
     */
    public final int index;

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                final BannerAutoscroll autoscroll = (BannerAutoscroll) this.target;
                final int index = this.index;
                n2.b_2.n(autoscroll, "this$0");
                // Moves to index + 1 with animation; a runnable built with index 2 shows page 3.
                // No bounds check is made here.
                autoscroll.pager.setCurrentItem(index + 1, true);
                return;
            }
            default: {
                final KeyboardSessionTracker tracker = (KeyboardSessionTracker) this.target;
                final int index = this.index;
                n2.b_2.n(tracker, "this$0");
                // Events are sent only while a session is open and only when the tab maps to an
                // AnalyticsScreen other than the last one, so repeated runs for the same tab log
                // once.
                if (tracker.sessionOpen) {
                    final AnalyticsScreen screen = AnalyticsScreen.Companion.fromTabIndex(index);
                    if (screen != null && !n2.b_2.h(tracker.lastScreen, screen)) {
                        final AnalyticsSink analytics = tracker.analytics;
                        final AnalyticsEvent analyticsEvent = new AnalyticsEvent("ui_screen_shown");
                        analyticsEvent.putString("name", screen.screenName);
                        final String screenType = screen.screenType;
                        if (screenType != null) {
                            analyticsEvent.putString("type", screenType);
                        }
                        analytics.onEvent(analyticsEvent);
                        // lastScreen is set after sending, which is what suppresses the duplicate
                        // on the next run.
                        tracker.lastScreen = screen;
                    }
                }
                return;
            }
        }
    }

    public ScreenTrackingRunnable(Object target, int index, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }
}
