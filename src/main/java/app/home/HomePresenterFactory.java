/*
 * Builds a new HomePresenter on every get call from eight providers. Five providers are supplied
 * by the caller; the other three are fixed singletons taken from InstanceHolder classes inside the
 * constructor. Each get pulls a value from every provider and passes them in the order the
 * HomePresenter constructor takes, so whether presenters share dependencies is decided by those
 * providers.
 */
package app.home;

import com.calsara.keyboard.features.mainApp.home.HomePresenter;

import app.analytics2.AnalyticsSink;
import app.content.ContentRepository;
import errors.ErrorPresenter;
import app.activation3.SdkCoreProvider;
import app.activation3.ComponentRouteProvider;
import app.network.observer.NetworkObserver;
import app.ui.ClockedContext;
import app.ui.DualProvider;
import app.vibes.VibesSyncStatusContent;

public final class HomePresenterFactory implements ff.c_2 {
    public final eg.a_2<ErrorPresenter> errorHandler;
    public final eg.a_2<AnalyticsSink> analyticsTracker;
    public final eg.a_2<DualProvider> bannerRepository;
    public final eg.a_2<ClockedContext> newsRepository;
    public final eg.a_2<NetworkObserver> homeInteractor;
    public final eg.a_2<ContentRepository> itemRepository;
    public final eg.a_2<VibesSyncStatusContent> preferences;
    public final eg.a_2<LoadState> router;

    public HomePresenterFactory(eg.a_2<ErrorPresenter> errorHandler, eg.a_2<ClockedContext> newsRepository, eg.a_2<DualProvider> bannerRepository, eg.a_2<NetworkObserver> homeInteractor, eg.a_2<ContentRepository> itemRepository) {
        // The three singleton providers go into preferences, router and analyticsTracker; they are
        // not parameters, so callers cannot replace them.
        ComponentRouteProvider preferencesProvider = ComponentRouteProvider.InstanceHolder.INSTANCE;
        ViewModelProviderFactory routerProvider = ViewModelProviderFactory.InstanceHolder.INSTANCE;
        SdkCoreProvider analyticsProvider = SdkCoreProvider.InstanceHolder.INSTANCE;
        this.errorHandler = errorHandler;
        this.newsRepository = newsRepository;
        this.bannerRepository = bannerRepository;
        this.homeInteractor = homeInteractor;
        this.itemRepository = itemRepository;
        this.preferences = preferencesProvider;
        this.router = routerProvider;
        this.analyticsTracker = analyticsProvider;
    }

    @Override
    public final Object get() {
        // Argument order differs from field order: newsRepository is passed second and
        // analyticsTracker last.
        return new HomePresenter(this.errorHandler.get(), this.newsRepository.get(), this.bannerRepository.get(), this.homeInteractor.get(), this.itemRepository.get(), this.preferences.get(), this.router.get(), this.analyticsTracker.get());
    }
}
