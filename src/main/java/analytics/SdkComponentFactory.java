/*
 * Builds one of two objects from six providers, chosen by the index: 0 gives a BaseAnalytics and
 * any other value gives a MochaAnalyticsSdk. Both branches read the same six fields in the same
 * order, but the type each slot must yield depends on the branch. A factory built for one index
 * therefore works only with providers wired for that branch. Every get() call reads each provider
 * once and builds a new instance.
 */
package analytics;

import android.content.Context;
import android.os.Handler;

import app.analytics2.LoggingListener;
import com.qualeren.sdk.analytics.MochaAnalyticsSdk;
import com.qualeren.sdk.internal.framework.route.BrandClickHandler;
import com.qualeren.sdk.internal.framework.route.PersonalisedSearchEvents;
import com.qualeren.sdk.internal.framework.route.ProductClickHandler;
import com.qualeren.sdk.internal.framework.route.QuickLinkClickHandler;
import com.qualeren.sdk.internal.framework.route.RecentSearchState;
import com.qualeren.sdk.internal.framework.route.SuggestionUrlBuilder;
import factories.Factory;
import providers.Provider;

public final class SdkComponentFactory implements Factory {
    public final int index;
    /**
     * Slot one: a Context for index 0, a RecentSearchState for any other index.
     */
    public final Provider contextProvider;
    /**
     * Slot two: a PropertiesInstaller for index 0, a BrandClickHandler for any other index.
     */
    public final Provider dataProvider;
    /**
     * Slot three: an AnalyticsPreferences for index 0, a ProductClickHandler for any other index.
     */
    public final Provider storageProvider;
    /**
     * Slot four: a Service2 for index 0, a QuickLinkClickHandler for any other index.
     */
    public final Provider networkProvider;
    /**
     * Slot five: a LoggingListener for index 0, a SuggestionUrlBuilder for any other index.
     */
    public final Provider eventsProvider;
    /**
     * Slot six: a Handler for index 0, a PersonalisedSearchEvents for any other index.
     */
    public final Provider handlerProvider;

    // The index selects which binding this factory builds.
    @Override
    public final Object get() {
        switch (index) {
            case 0: {
                Context context = (Context) contextProvider.get();
                PropertiesInstaller propertiesInstaller = (PropertiesInstaller) dataProvider.get();
                AnalyticsPreferences analyticsPreferences = (AnalyticsPreferences) storageProvider.get();
                Service2 service2 = (Service2) networkProvider.get();
                LoggingListener loggingListener = (LoggingListener) eventsProvider.get();
                Handler handler = (Handler) handlerProvider.get();
                return new BaseAnalytics(context, propertiesInstaller, analyticsPreferences, service2, loggingListener, handler);
            }
            default: {
                RecentSearchState recentSearchState = (RecentSearchState) contextProvider.get();
                BrandClickHandler brandClickHandler = (BrandClickHandler) dataProvider.get();
                ProductClickHandler productClickHandler = (ProductClickHandler) storageProvider.get();
                QuickLinkClickHandler quickLinkClickHandler = (QuickLinkClickHandler) networkProvider.get();
                SuggestionUrlBuilder suggestionUrlBuilder = (SuggestionUrlBuilder) eventsProvider.get();
                PersonalisedSearchEvents personalisedSearchEvents = (PersonalisedSearchEvents) handlerProvider.get();
                return new MochaAnalyticsSdk(recentSearchState, brandClickHandler, productClickHandler, quickLinkClickHandler, suggestionUrlBuilder, personalisedSearchEvents);
            }
        }
    }

    public SdkComponentFactory(Provider contextProvider, Provider dataProvider, Provider storageProvider, Provider networkProvider, Provider eventsProvider, Provider handlerProvider, int i) {
        this.index = i;
        this.contextProvider = contextProvider;
        this.dataProvider = dataProvider;
        this.storageProvider = storageProvider;
        this.networkProvider = networkProvider;
        this.eventsProvider = eventsProvider;
        this.handlerProvider = handlerProvider;
    }
}
