/*
 * Gives a WallpaperSetDialog a new WallpaperPresenterImpl built from the application, the current
 * value of the shared dual provider and a new ErrorPresenter from the activity component's helper.
 */
package app.injection;

import injector.AndroidInjector;
import wallpaper.WallpaperPresenterImpl;
import wallpaper.WallpaperSetDialog;

public final class ShopFragmentInjector implements AndroidInjector {

  public final AppComponent appComponent;

  public final MainAppActivityComponent component;

  public ShopFragmentInjector(AppComponent appComponent, MainAppActivityComponent component) {
    this.appComponent = appComponent;
    this.component = component;
  }

  @Override
  public void inject(Object arg0) {
    WallpaperSetDialog target = (WallpaperSetDialog) arg0;
    target.presenter = new WallpaperPresenterImpl(appComponent.application,
          appComponent.dualProvider.get(),
          MainAppActivityComponent.createDispatchHelper(component));
  }
}
