/*
 * Creates a new object on each get(), picked by the id. Ids 0 to 3 each pass the values of three
 * providers to a constructor, with the third provider kept in holder. Id 4 builds recent-search
 * storage from two providers and the shared background dispatcher, and there holder carries a
 * module instance instead. The module constructor always fixes id 4, while the four-argument
 * constructor takes its id from the caller.
 */
package app.theme2;

import android.content.Context;

import androidx.lifecycle.z;

import app.analytics.AnalyticsTracker;
import app.di.ArticleStore;
import app.theme3.SolidBackgroundProvider;
import app.concurrent.WorkDispatchers;
import app.chat.TopicConfig;
import app.factory.ProviderFactory;
import app.image.GifByteBufferHelper;
import javax.inject.Provider;
import storage.LocalPreferences;
import app.theme.ui.ThemeLoaderDrawables;
import app.theme.ThemeRepository;
import app.chat.TopicModel;

import com.qualeren.sdk.internal.framework.data.PreferenceStore;
import com.qualeren.sdk.internal.framework.workers.WorkManagerProvider;
import com.qualeren.sdk.search.internal.recents.RecentSearchPreferencesStorage;
import com.qualeren.sdk.sync.SyncDependencies;
import com.qualeren.sdk.sync.SyncLog;
import com.qualeren.sdk.sync.SyncScheduler;
import com.squareup.moshi.Moshi;

import java.util.Objects;

public final class MixedServiceProvider implements ProviderFactory {
    public final int $id;
    // A third provider, or the module instance for the recent-search storage.
    public final Object holder;
    public final Provider firstDependency;
    public final Provider secondDependency;

    @Override // app.inject.Provider
    public final Object get() {
        // For ids 0 to 3 holder must be a Provider, which only the four-argument constructor
        // stores there.
        switch (this.$id) {
            case 0:
                return new ThemeDrawableLoader((ArticleStore) this.firstDependency.get(), (DownloadableThemeResources) this.secondDependency.get(), (Context) ((Provider) this.holder).get());
            case 1:
                return new ThemeLoaderDrawables((ThemeRepository) this.firstDependency.get(), (SolidBackgroundProvider) this.secondDependency.get(), (Context) ((Provider) this.holder).get());
            case 2:
                return new SyncScheduler((SyncLog) this.firstDependency.get(), (WorkManagerProvider) this.secondDependency.get(), (SyncDependencies) ((Provider) this.holder).get());
            case 3:
                return new TopicModel((LocalPreferences) this.firstDependency.get(), (TopicConfig) this.secondDependency.get(), (AnalyticsTracker) ((Provider) this.holder).get());
            default:
                z module = (z) this.holder;
                Moshi moshi = (Moshi) this.firstDependency.get();
                PreferenceStore preferenceStore = (PreferenceStore) this.secondDependency.get();
                // The module is only checked for null; nothing from it goes into the storage.
                Objects.requireNonNull(module);
                GifByteBufferHelper.requireNonNullParam(moshi, "moshi");
                GifByteBufferHelper.requireNonNullParam(preferenceStore, "preferences");
                // The dispatcher is read from the static WorkDispatchers.background field on each
                // call, not from a provider.
                return new RecentSearchPreferencesStorage(moshi, preferenceStore, WorkDispatchers.background);
        }
    }

    public MixedServiceProvider(z module, Provider provider, Provider provider2) {
        this.$id = 4;
        this.holder = module;
        this.firstDependency = provider;
        this.secondDependency = provider2;
    }

    /**
     * The id must match the providers' order and types; for example, id 3 expects preferences,
     * topic config and analytics tracker in that order, and the casts in get() throw
     * ClassCastException otherwise.
     */
    public MixedServiceProvider(Provider provider, Provider provider2, Provider provider3, int i) {
        this.$id = i;
        this.firstDependency = provider;
        this.secondDependency = provider2;
        this.holder = provider3;
    }
}
