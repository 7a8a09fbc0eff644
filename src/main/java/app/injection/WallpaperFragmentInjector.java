/*
 * Builds one WallpaperPresenterProvider per injector from the context module, network observer,
 * error handler and dual provider. It hands that provider to each WallpaperFragment, along with
 * the toolbar and a new error presenter.
 */
package app.injection;

import app.wallpaper.WallpaperFragment;
import app.wallpaper.WallpaperPresenterProvider;
import com.calsara.keyboard.features.mainApp.themes.wallpapers.wallpaper.WallpaperContract;
import errorview.FullScreenErrorPresenter;
import injector.AndroidInjector;
import provider.Provider;

public final class WallpaperFragmentInjector implements AndroidInjector {
  public WallpaperPresenterProvider presenterProvider;

  public final MainAppActivityComponent component;

  public WallpaperFragmentInjector(AppComponent appComponent, MainAppActivityComponent component) {
    this.component = component;
    this.presenterProvider = new WallpaperPresenterProvider(
          appComponent.contextModule,
          appComponent.networkObserverProvider,
          component.errorHandler,
          appComponent.dualProvider);
  }

  @Override
  public void inject(Object arg0) {
    WallpaperFragment target = (WallpaperFragment) arg0;
    target.mainAppToolbar = component.activity;
    // The fragment receives the provider itself rather than a presenter; the double cast only
    // changes the declared type.
    target.presenterProvider = (Provider<WallpaperContract.Presenter>) (Provider) presenterProvider;
    target.fullScreenErrorPresenter = new FullScreenErrorPresenter(6);
  }

}
