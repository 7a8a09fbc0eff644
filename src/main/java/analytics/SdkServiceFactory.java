/*
 * Builds one of five objects from two inputs, chosen by the index. Indexes 0 to 3 each read both
 * providers and pass the two values to a new instance, and any other index builds a
 * ConversationCache from the first provider's settings. The second input is held as a plain Object
 * because the AppModule constructor stores a module there instead of a provider. That constructor
 * also sets the index to 4, which routes get() to the default branch, where the field is read as
 * an AppModule.
 */
package analytics;

import android.content.Context;

import java.util.Objects;

import app.analytics2.AnalyticsSink;
import app.keyboard.factory.MonetizationConfig;
import app.theme.ThemeRepository;
import checks.ParamChecks;
import com.qualeren.sdk.internal.SdkSettings;
import com.qualeren.sdk.internal.framework.data.ClientConfigRepository;
import com.qualeren.sdk.internal.framework.data.LocaleTracker;
import com.qualeren.sdk.internal.framework.data.PreferenceStore;
import com.qualeren.sdk.internal.repository.conversations.ConversationCache;
import com.qualeren.sdk.sync.SyncDependencies;
import factories.Factory;
import module.AppModule;
import providers.Provider;
import theme.picker.ThemePickerPresenterImpl;

public final class SdkServiceFactory implements Factory {
    public final int index;
    /**
     * Holds a Provider for indexes 0 to 3 and an AppModule for the default branch. The cast in
     * each branch must match what the constructor stored, or get() throws ClassCastException.
     */
    public final Object secondProvider;
    public final Provider firstProvider;

    // The index selects which binding this factory builds.
    @Override
    public final Object get() {
        switch (index) {
            case 0: {
                Context context = (Context) firstProvider.get();
                MonetizationConfig monetizationConfig = (MonetizationConfig) ((Provider) secondProvider).get();
                return new PropertiesInstaller(context, monetizationConfig);
            }
            case 1: {
                ThemeRepository themeRepository = (ThemeRepository) firstProvider.get();
                AnalyticsSink analyticsSink = (AnalyticsSink) ((Provider) secondProvider).get();
                return new ThemePickerPresenterImpl(themeRepository, analyticsSink);
            }
            case 2: {
                Context context = (Context) firstProvider.get();
                PreferenceStore preferenceStore = (PreferenceStore) ((Provider) secondProvider).get();
                return new LocaleTracker(context, preferenceStore);
            }
            case 3: {
                PreferenceStore preferenceStore = (PreferenceStore) firstProvider.get();
                ClientConfigRepository clientConfigRepository = (ClientConfigRepository) ((Provider) secondProvider).get();
                return new SyncDependencies(preferenceStore, clientConfigRepository);
            }
            default: {
                AppModule appModule = (AppModule) secondProvider;
                SdkSettings sdkSettings = (SdkSettings) firstProvider.get();
                // A null module throws NullPointerException here, before the settings are checked.
                Objects.requireNonNull(appModule);
                ParamChecks.requireNonNullParam(sdkSettings, "sdkConfig");
                return new ConversationCache(sdkSettings);
            }
        }
    }

    /**
     * General constructor: the caller picks the index, and both arguments must be providers of the
     * types the chosen case reads.
     */
    public SdkServiceFactory(Provider firstProvider, Provider secondProvider, int i) {
        this.index = i;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    /**
     * Module constructor that fixes the index to 4, so get() always takes the default branch,
     * where the stored module is read back as an AppModule.
     */
    public SdkServiceFactory(AppModule appModule, Provider provider) {
        this.index = 4;
        this.secondProvider = appModule;
        this.firstProvider = provider;
    }
}
