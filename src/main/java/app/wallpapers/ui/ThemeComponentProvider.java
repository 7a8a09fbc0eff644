/*
 * Creates a new object on each get() from the current values of four providers: a wallpapers
 * presenter for id 0, and a signed URL builder for any other id.
 */
package app.wallpapers.ui;

import com.calsara.keyboard.features.mainApp.themes.wallpapers.wallpapers.WallpapersPresenter;
import com.qualeren.sdk.internal.framework.api.ApiUrls;
import com.qualeren.sdk.internal.framework.data.ClientConfigRepository;
import com.qualeren.sdk.internal.framework.data.PreferenceStore;
import com.qualeren.sdk.internal.framework.links.SignedUrlBuilder;
import com.qualeren.sdk.internal.framework.security.SignerHolder;

import errors.ErrorPresenter;
import app.factory.ProviderFactory;
import app.inject.Provider;
import app.network.observer.NetworkState;
import app.vibes.VibesSyncStatusContent;
import app.ui.DualProvider;

public final class ThemeComponentProvider implements ProviderFactory {
    public final int $id;
    public final Provider dependencyA;
    public final Provider dependencyB;
    public final Provider dependencyC;
    public final Provider dependencyD;

    @Override // app.inject.Provider
    public final Object get() {
        switch (this.$id) {
            case 0:
                return new WallpapersPresenter((DualProvider) this.dependencyA.get(), (NetworkState) this.dependencyB.get(), (ErrorPresenter) this.dependencyC.get(), (VibesSyncStatusContent) this.dependencyD.get());
            default:
                return new SignedUrlBuilder((ClientConfigRepository) this.dependencyA.get(), (SignerHolder) this.dependencyB.get(), (PreferenceStore) this.dependencyC.get(), (ApiUrls) this.dependencyD.get());
        }
    }

    /**
     * The four slots carry different types per id: for id 0 a DualProvider, network state, error
     * presenter and sync status content; otherwise client config, signer holder, preference store
     * and API URLs, in that order. A provider in the wrong slot fails with ClassCastException when
     * get() runs.
     */
    public ThemeComponentProvider(Provider provider, Provider provider2, Provider provider3, Provider provider4, int i) {
        this.$id = i;
        this.dependencyA = provider;
        this.dependencyB = provider2;
        this.dependencyC = provider3;
        this.dependencyD = provider4;
    }
}
