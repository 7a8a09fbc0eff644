/*
 * Builds one of ten kinds of object on demand, chosen by the index fixed at construction. Each
 * get() call reads the one shared provider, casts its value to the type that branch needs and
 * passes it to a new instance. The provider must therefore yield the type the chosen branch
 * expects, or the cast throws ClassCastException. Index 8 builds an HTTP client around a logging
 * interceptor, and any index outside 0 to 8 falls to the default branch.
 */
package analytics;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import app.theme.ThemeRepository;
import app.theme3.SolidBackgroundProvider;
import app.vibes4.EmojiBank;
import chat.viewmodel.ContextHolder;
import checks.ParamChecks;
import com.qualeren.sdk.internal.framework.data.PreferenceStore;
import com.qualeren.sdk.internal.framework.triggers.ConditionEvaluator;
import com.qualeren.sdk.internal.repository.quicklinks.QuickLinksRepository;
import com.qualeren.sdk.search.internal.state.SearchResultsMapper;
import com.qualeren.sdk.wallet.internal.SessionStore;
import factories.Factory;
import uj.HttpClient;
import logging.LoggingInterceptor;
import notification.NotificationPresenter;
import javax.inject.Provider;
import vibes.gifs.GifsCapabilityResolver;

public final class ComponentFactory implements Factory {
    /**
     * Fixed at construction: 0 to 8 pick the numbered cases, and every other value, negative ones
     * included, picks the default ContextHolder branch.
     */
    public final int index;
    /**
     * Single source of the constructor argument for every branch, so what it yields must match the
     * branch the index selects.
     */
    public final Provider provider;

    // The index selects which binding this factory builds.
    @Override
    public final Object get() {
        switch (index) {
            case 0: {
                Context context = (Context) provider.get();
                return new AnalyticsPreferences(context);
            }
            case 1: {
                ThemeRepository themeRepository = (ThemeRepository) provider.get();
                return new SolidBackgroundProvider(themeRepository);
            }
            case 2: {
                Context context = (Context) provider.get();
                return new EmojiBank(context);
            }
            case 3: {
                Context context = (Context) provider.get();
                return new GifsCapabilityResolver(context);
            }
            case 4: {
                Context context = (Context) provider.get();
                return new NotificationPresenter(context);
            }
            case 5: {
                Context context = (Context) provider.get();
                return new ConditionEvaluator(context);
            }
            case 6: {
                QuickLinksRepository quickLinksRepository = (QuickLinksRepository) provider.get();
                return new SearchResultsMapper(quickLinksRepository);
            }
            case 7: {
                PreferenceStore preferenceStore = (PreferenceStore) provider.get();
                return new SessionStore(preferenceStore);
            }
            case 8: {
                LoggingInterceptor loggingInterceptor = (LoggingInterceptor) provider.get();
                // Fails fast on a null interceptor before it is added to the builder's interceptor
                // list.
                ParamChecks.requireNonNullParam(loggingInterceptor, "loggingInterceptor");
                HttpClient.Builder builder = new HttpClient.Builder();
                // The interceptor goes straight into the builder's list, so it is already part of
                // the builder state handed to the HttpClient constructor below.
                builder.interceptors.add(loggingInterceptor);
                TimeUnit unit = TimeUnit.SECONDS;
                // Timeouts and retries are set on the builder before the client is created from
                // it, so they must stay ahead of the constructor call.
                builder.configureTimeouts();
                builder.configureRetries();
                return new HttpClient(builder);
            }
            default: {
                Context context = (Context) provider.get();
                return new ContextHolder(context);
            }
        }
    }

    public ComponentFactory(Provider provider, int i) {
        this.index = i;
        this.provider = provider;
    }

    public static ComponentFactory of(Provider provider) {
        // Shortcut that fixes the index to 1, so this factory always yields a
        // SolidBackgroundProvider built from the provider's ThemeRepository.
        return new ComponentFactory(provider, 1);
    }
}
