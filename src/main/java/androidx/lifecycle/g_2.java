/*
 * A single Observer class whose field a chooses one of four behaviours for each changed value,
 * with b holding the object that behaviour works on. Code 0 forwards the value to a channel, code
 * 1 ignores the value and enqueues a content-update work request, code 2 turns suggestion-box
 * analytic events into tracked events for a sink, and any other code installs a callback on the
 * presenter's toolbar button. The constructor must pair each code with a b of the matching type,
 * or the cast in onChanged throws ClassCastException when a value arrives.
 */
package androidx.lifecycle;

import android.content.Context;

import app.analytics2.AnalyticsEvent;
import app.analytics2.AnalyticsScreen;
import app.analytics2.AnalyticsSink;
import channels.ValueChannel;
import com.calsara.keyboard.features.mainApp.notifications.ContentUpdatesWorker;
import com.qualeren.keyboard.inputmethod.latin.settings.SettingsPresenter;
import com.qualeren.sdk.analytics.AnalyticEvent;
import scheduler.WorkScheduler;
import app.keyboard.factory.ToolbarButton;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import work.WorkRequest;

public final class g_2 implements Observer {
    /**
     * Behaviour selector read on every change: 0, 1, 2, or any other value for the toolbar
     * behaviour.
     */
    public final int a;
    /**
     * Target of the behaviour, matching a: a ValueChannel, a Context, an AnalyticsSink or a
     * SettingsPresenter.
     */
    public final Object b;

    public g_2(final Object o, final int i) {
        this.a = i;
        this.b = o;
    }

    @Override
    public final void onChanged(final Object o) {
        // a selects which observer body runs; b holds the captured value
        switch (this.a) {
            // The value is passed to the channel as it is, null included.
            case 0: {
                ((ValueChannel)this.b).send(o);
                return;
            }
            case 1: {
                // The changed value itself is never read, so every change, whatever it carries,
                // enqueues one more request.
                final Context context = (Context)this.b;
                // a sync status change schedules a content update
                WorkScheduler.getInstance(context).enqueue(new WorkRequest.Builder(ContentUpdatesWorker.class).build());
                return;
            }
            // Taken for any a other than 0, 1 or 2; case 2 below still handles a == 2 even though
            // it is written after default.
            default: {
                final SettingsPresenter presenter = (SettingsPresenter)this.b;
                final Function0<Unit> value = (Function0<Unit>)o;
                final ToolbarButton button = presenter.getButton();
                // A null value clears the back action and the back button; notifyListeners comes
                // after both fields are set so it sees them together.
                button.onHiddenListener = value;
                button.hasBackButton = value != null;
                button.notifyListeners();
                return;
            }
            case 2: {
                final AnalyticsSink sink = (AnalyticsSink)this.b;
                final AnalyticEvent analyticEvent = (AnalyticEvent)o;
                // Event types are tried in this order and only the first match is reported; an
                // event of none of these types sends nothing to the sink.
                if (analyticEvent instanceof AnalyticEvent.BrandClickEvent) {
                    final AnalyticsScreen screen = AnalyticsScreen.SUGGESTION_BOX_BS;
                    // The brand link's URL goes into extra; url and index may each be null and are
                    // then left out of the event.
                    final String url = ((AnalyticEvent.BrandClickEvent)analyticEvent).getBrand().getLink().getUrl();
                    final Integer order = ((AnalyticEvent.BrandClickEvent)analyticEvent).getIndex();
                    final AnalyticsEvent analyticsEvent = new AnalyticsEvent("ui_button_tapped");
                    analyticsEvent.putString("name", "brandSuggestion");
                    analyticsEvent.putString("screen_name", screen.screenName);
                    final String screenType = screen.screenType;
                    if (screenType != null) {
                        analyticsEvent.putString("screen_type", screenType);
                    }
                    if (url != null) {
                        analyticsEvent.putString("extra", url);
                    }
                    if (order != null) {
                        // The index is sent one-based: an item at index 0 is reported with order
                        // 1.
                        analyticsEvent.putInt("order", order + 1);
                    }
                    sink.onEvent(analyticsEvent);
                }
                else if (analyticEvent instanceof AnalyticEvent.ProductClickEvent) {
                    final AnalyticsScreen screen2 = AnalyticsScreen.SUGGESTION_BOX_PS;
                    final String url2 = ((AnalyticEvent.ProductClickEvent)analyticEvent).getProduct().getLink().getUrl();
                    final Integer order2 = ((AnalyticEvent.ProductClickEvent)analyticEvent).getIndex();
                    final AnalyticsEvent analyticsEvent2 = new AnalyticsEvent("ui_button_tapped");
                    analyticsEvent2.putString("name", "productSuggestion");
                    analyticsEvent2.putString("screen_name", screen2.screenName);
                    final String screenType2 = screen2.screenType;
                    if (screenType2 != null) {
                        analyticsEvent2.putString("screen_type", screenType2);
                    }
                    if (url2 != null) {
                        analyticsEvent2.putString("extra", url2);
                    }
                    if (order2 != null) {
                        analyticsEvent2.putInt("order", order2 + 1);
                    }
                    sink.onEvent(analyticsEvent2);
                }
                else if (analyticEvent instanceof AnalyticEvent.ProductShareEvent) {
                    // Share events carry no index or extra, so only the name and screen are sent.
                    sink.onEvent(AnalyticsEvent.EventFactory.buttonTapped("productShare", AnalyticsScreen.SUGGESTION_BOX, null, null));
                }
                else if (analyticEvent instanceof AnalyticEvent.QuickLinkClickEvent) {
                    final AnalyticEvent.QuickLinkClickEvent quickLinkClickEvent = (AnalyticEvent.QuickLinkClickEvent)analyticEvent;
                    String title;
                    // A missing title is sent as an empty name rather than omitted, so name is
                    // always present.
                    if ((title = quickLinkClickEvent.getQuickLink().getTitle()) == null) {
                        title = "";
                    }
                    final AnalyticsScreen screen3 = AnalyticsScreen.QUICKLINKS;
                    final String url3 = quickLinkClickEvent.getQuickLink().getLink().getUrl();
                    final Integer order3 = quickLinkClickEvent.getIndex();
                    final AnalyticsEvent analyticsEvent3 = new AnalyticsEvent("ui_button_tapped");
                    analyticsEvent3.putString("name", title);
                    analyticsEvent3.putString("screen_name", screen3.screenName);
                    final String screenType3 = screen3.screenType;
                    if (screenType3 != null) {
                        analyticsEvent3.putString("screen_type", screenType3);
                    }
                    if (url3 != null) {
                        analyticsEvent3.putString("extra", url3);
                    }
                    if (order3 != null) {
                        analyticsEvent3.putInt("order", order3 + 1);
                    }
                    sink.onEvent(analyticsEvent3);
                }
                else if (analyticEvent instanceof AnalyticEvent.SuggestionClickEvent) {
                    // Only the index is passed; the extra argument stays null.
                    sink.onEvent(AnalyticsEvent.EventFactory.buttonTapped("searchSuggestion", AnalyticsScreen.SUGGESTION_BOX_SS, null, ((AnalyticEvent.SuggestionClickEvent)analyticEvent).getIndex()));
                }
                else if (analyticEvent instanceof AnalyticEvent.SuggestionBoxShownEvent) {
                    final AnalyticsScreen screen4 = AnalyticsScreen.SUGGESTION_BOX;
                    // The shared helper builds the base ui_screen_shown event for this screen;
                    // name and type are added here.
                    final AnalyticsEvent analyticsEvent4 = androidx.activity.i_2.a(screen4, "screen", "ui_screen_shown", 0, 2, null);
                    analyticsEvent4.putString("name", screen4.screenName);
                    final String type = screen4.screenType;
                    if (type != null) {
                        analyticsEvent4.putString("type", type);
                    }
                    String extra4;
                    if (((AnalyticEvent.SuggestionBoxShownEvent)analyticEvent).isPersonalisedSearchEnabled()) {
                        extra4 = "personalised_search";
                    }
                    else {
                        extra4 = "personalised_search_off";
                    }
                    // screen_type carries the personalisation flag here, while the screen's own
                    // type goes under the separate key type.
                    analyticsEvent4.putString("screen_type", extra4);
                    sink.onEvent(analyticsEvent4);
                }
                else if (analyticEvent instanceof AnalyticEvent.QuickLinksShownEvent) {
                    final AnalyticsScreen screen5 = AnalyticsScreen.QUICKLINKS;
                    // Quick links use the same shown-event layout as the suggestion box, without
                    // the personalisation flag.
                    final AnalyticsEvent analyticsEvent5 = androidx.activity.i_2.a(screen5, "screen", "ui_screen_shown", 0, 2, null);
                    analyticsEvent5.putString("name", screen5.screenName);
                    final String type2 = screen5.screenType;
                    if (type2 != null) {
                        analyticsEvent5.putString("type", type2);
                    }
                    sink.onEvent(analyticsEvent5);
                }
                else if (analyticEvent instanceof AnalyticEvent.RecentSearchEvent.AllShown) {
                    final AnalyticsScreen screen6 = AnalyticsScreen.RECENT_SEARCHES;
                    // Same shown-event layout as quick links, for the recent searches screen.
                    final AnalyticsEvent analyticsEvent6 = androidx.activity.i_2.a(screen6, "screen", "ui_screen_shown", 0, 2, null);
                    analyticsEvent6.putString("name", screen6.screenName);
                    final String type3 = screen6.screenType;
                    if (type3 != null) {
                        analyticsEvent6.putString("type", type3);
                    }
                    sink.onEvent(analyticsEvent6);
                }
                else if (analyticEvent instanceof AnalyticEvent.RecentSearchEvent.EntryClick) {
                    // Entry clicks and deletes both report the entry's index and differ only in
                    // the name.
                    sink.onEvent(AnalyticsEvent.EventFactory.buttonTapped("recentSearch", AnalyticsScreen.RECENT_SEARCHES, null, ((AnalyticEvent.RecentSearchEvent.EntryClick)analyticEvent).getIndex()));
                }
                else if (analyticEvent instanceof AnalyticEvent.RecentSearchEvent.EntryDelete) {
                    sink.onEvent(AnalyticsEvent.EventFactory.buttonTapped("delete", AnalyticsScreen.RECENT_SEARCHES, null, ((AnalyticEvent.RecentSearchEvent.EntryDelete)analyticEvent).getIndex()));
                }
                else if (analyticEvent instanceof AnalyticEvent.RecentSearchEvent.AllClearedClick) {
                    sink.onEvent(AnalyticsEvent.EventFactory.buttonTapped("clear_all", AnalyticsScreen.RECENT_SEARCHES, null, null));
                }
                else if (analyticEvent instanceof AnalyticEvent.PersonalisedSearchChangedEvent) {
                    String extra5;
                    // The new setting is sent as extra ON or OFF.
                    if (((AnalyticEvent.PersonalisedSearchChangedEvent)analyticEvent).getEnabled()) {
                        extra5 = "ON";
                    }
                    else {
                        extra5 = "OFF";
                    }
                    sink.onEvent(AnalyticsEvent.EventFactory.buttonTapped("personalised_search", AnalyticsScreen.SUGGESTION_BOX, extra5, null));
                }
                else if (analyticEvent instanceof AnalyticEvent.PersonalisedSearchShowInfoPressedEvent) {
                    // Opening and closing the info panel are reported as two separately named
                    // taps.
                    sink.onEvent(AnalyticsEvent.EventFactory.buttonTapped("personalised_search_info_opened", AnalyticsScreen.SUGGESTION_BOX, null, null));
                }
                else if (analyticEvent instanceof AnalyticEvent.PersonalisedSearchCloseInfoPressedEvent) {
                    sink.onEvent(AnalyticsEvent.EventFactory.buttonTapped("personalised_search_info_closed", AnalyticsScreen.SUGGESTION_BOX, null, null));
                }
            }
        }
    }
}
