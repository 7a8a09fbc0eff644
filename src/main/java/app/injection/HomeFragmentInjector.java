/*
 * Fills a HomeFragment's fields from the activity component and from static providers. Each call
 * builds a new navigator, error presenter and load state.
 */
package app.injection;

import app.activation3.ComponentValueProvider;
import app.activation3.SdkCoreProvider;
import app.home.HomeFragment;
import app.home.LoadState;
import app.home2.ImageListAdapter;
import app.home2.NewsAdapter;
import app.home2.ShopAdapter;
import com.calsara.keyboard.features.mainApp.home.HomeContract;
import errorview.FullScreenErrorPresenter;
import injector.AndroidInjector;
import navigation.Navigator;
import provider.Provider;

public final class HomeFragmentInjector implements AndroidInjector {
  public final MainAppActivityComponent component;

  public HomeFragmentInjector(MainAppActivityComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    HomeFragment fragment = (HomeFragment) instance;
    // Every HomeFragment of one activity gets the component's single HomePresenterFactory; the
    // double cast only changes the declared type.
    fragment.presenterProvider = (Provider<HomeContract.Presenter>) (Provider) component.homeViewModelFactory;
    // The navigator gets a newly built screen map from the component, not the map held by the
    // activity.
    fragment.navigator = new Navigator(new core.Navigator(component.createFragmentFactories()),
          ComponentValueProvider.provideComponentValue());
    fragment.fullScreenErrorPresenter = new FullScreenErrorPresenter(6);
    fragment.bannersAdapterFactory = ImageListAdapter.Factory;
    fragment.shopAdapterFactory = new ShopAdapter.ShopAdapterMarker();
    fragment.newsAdapterFactory = new NewsAdapter.NewsAdapterMarker();
    fragment.homeScreenConfig = new LoadState();
    // The hosting activity serves as the fragment's toolbar.
    fragment.mainAppToolbar = component.activity;
    fragment.analytics = SdkCoreProvider.provideSdkCore();
  }
}
