/*
 * Creates a new object on each get() from the current values of three providers, with the id
 * choosing which constructor runs. Ids 0 to 3 give the downloadable themes repository, the
 * keyboard theme repository, a search drawable provider or a session authorizer, and any other id
 * gives a chat API.
 */
package app.theme2;

import android.content.Context;

import app.analytics.AnalyticsTracker;
import app.theme3.SolidBackgroundProvider;
import app.chat.ChatApi;
import app.chat.ChatEndpoint;
import app.factory.ProviderFactory;
import app.factory.ScopedProviders;
import javax.inject.Provider;
import app.search.SearchDrawableProvider;
import app.theme.ThemeRepository;
import app.ui.DualProvider;

import com.qualeren.sdk.wallet.internal.SessionAuthorizer;
import com.qualeren.sdk.wallet.internal.SessionStore;
import com.qualeren.sdk.wallet.internal.UserApi;
import com.squareup.moshi.Moshi;

public final class ModuleProvider implements ProviderFactory {
    public final int $id;
    public final Provider firstDependency;
    public final Provider secondDependency;
    public final Provider thirdDependency;

    @Override // app.inject.Provider
    public final Object get() {
        switch (this.$id) {
            case 0:
                return new DownloadableThemesRepo((Context) this.firstDependency.get(), (DownloadableThemeResources) this.secondDependency.get(), (DualProvider) this.thirdDependency.get());
            case 1:
                // The third provider is handed over through ScopedProviders.lazy, so unlike the
                // other cases get() does not call it here.
                return new KeyboardThemeRepository((Context) this.firstDependency.get(), (DownloadableThemesRepo) this.secondDependency.get(), ScopedProviders.lazy(this.thirdDependency));
            case 2:
                return new SearchDrawableProvider((ThemeRepository) this.firstDependency.get(), (Context) this.secondDependency.get(), (SolidBackgroundProvider) this.thirdDependency.get());
            case 3:
                return new SessionAuthorizer((UserApi) this.firstDependency.get(), (ie.f0_2) this.secondDependency.get(), (SessionStore) this.thirdDependency.get());
            default:
                return new ChatApi((ChatEndpoint) this.firstDependency.get(), (AnalyticsTracker) this.secondDependency.get(), (Moshi) this.thirdDependency.get());
        }
    }

    /**
     * Providers must be passed in the parameter order of the chosen case; for id 1 the second must
     * yield the DownloadableThemesRepo that id 0 builds.
     */
    public ModuleProvider(Provider provider, Provider provider2, Provider provider3, int i) {
        this.$id = i;
        this.firstDependency = provider;
        this.secondDependency = provider2;
        this.thirdDependency = provider3;
    }
}
