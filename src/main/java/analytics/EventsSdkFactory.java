/*
 * Builds one of two objects from six injected providers, chosen by the index: 0 gives a
 * KeyboardSessionTracker and any other value gives a MochaEventsSdk. Both branches read the same
 * six provider fields in the same slot order, but what each slot must yield depends on the branch.
 * A factory built for one index therefore works only with providers wired for that branch. Each
 * get() call reads all six providers once and builds a new instance from them.
 */
package analytics;

import android.content.Context;
import android.os.Handler;

import app.analytics2.AnalyticsSink;
import app.keyboard.factory.Editor;
import app.theme.ThemeRepository;
import com.qualeren.sdk.events.MochaEventsSdk;
import com.qualeren.sdk.events.internal.data.EventRepository;
import com.qualeren.sdk.events.internal.data.EventsDatabaseHolder;
import com.qualeren.sdk.internal.framework.data.ClientConfigRepository;
import com.qualeren.sdk.internal.framework.data.PreferenceStore;
import com.qualeren.sdk.internal.framework.workers.WorkManagerProvider;
import factories.Factory;
import javax.inject.Provider;

public final class EventsSdkFactory implements Factory {
    public final int index;
    /**
     * Slot one: both branches cast its value to Context.
     */
    public final Provider contextProvider;
    /**
     * Slot two: an AnalyticsSink for index 0, a PreferenceStore for any other index.
     */
    public final Provider dataProvider;
    /**
     * Slot three: an Editor for index 0, a ClientConfigRepository for any other index.
     */
    public final Provider storageProvider;
    /**
     * Slot four: a ThemeRepository for index 0, an EventsDatabaseHolder for any other index.
     */
    public final Provider eventsDataProvider;
    /**
     * Slot five: a Handler for index 0, an EventRepository for any other index.
     */
    public final Provider workersProvider;
    /**
     * Slot six: a TimedEventFactory for index 0, a WorkManagerProvider for any other index.
     */
    public final Provider routeProvider;

    // The index selects which binding this factory builds.
    @Override
    public final Object get() {
        switch (index) {
            case 0: {
                Context context = (Context) contextProvider.get();
                AnalyticsSink analyticsSink = (AnalyticsSink) dataProvider.get();
                Editor editor = (Editor) storageProvider.get();
                ThemeRepository themeRepository = (ThemeRepository) eventsDataProvider.get();
                Handler handler = (Handler) workersProvider.get();
                TimedEventFactory timedEventFactory = (TimedEventFactory) routeProvider.get();
                return new KeyboardSessionTracker(context, analyticsSink, editor, themeRepository, handler, timedEventFactory);
            }
            default: {
                Context context = (Context) contextProvider.get();
                PreferenceStore preferenceStore = (PreferenceStore) dataProvider.get();
                ClientConfigRepository clientConfigRepository = (ClientConfigRepository) storageProvider.get();
                EventsDatabaseHolder eventsDatabaseHolder = (EventsDatabaseHolder) eventsDataProvider.get();
                EventRepository eventRepository = (EventRepository) workersProvider.get();
                WorkManagerProvider workManagerProvider = (WorkManagerProvider) routeProvider.get();
                return new MochaEventsSdk(context, preferenceStore, clientConfigRepository, eventsDatabaseHolder, eventRepository, workManagerProvider);
            }
        }
    }

    /**
     * Providers are stored in argument order with the index last, so callers must pass them in the
     * slot order the chosen branch reads.
     */
    public EventsSdkFactory(Provider contextProvider, Provider dataProvider, Provider storageProvider, Provider eventsDataProvider, Provider workersProvider, Provider routeProvider, int i) {
        this.index = i;
        this.contextProvider = contextProvider;
        this.dataProvider = dataProvider;
        this.storageProvider = storageProvider;
        this.eventsDataProvider = eventsDataProvider;
        this.workersProvider = workersProvider;
        this.routeProvider = routeProvider;
    }
}
