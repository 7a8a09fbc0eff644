/*
 * Builds the injector for WallpaperSetDialog: create() rejects null or any other type, then
 * returns a new ShopFragmentInjector over both components.
 */
package app.injection;

import injector.AndroidInjector;
import wallpaper.WallpaperSetDialog;

import java.util.Objects;

public final class ShopFragmentFactory implements AndroidInjector.Factory {

  public final AppComponent appComponent;

  public final MainAppActivityComponent component;

  public ShopFragmentFactory(AppComponent appComponent, MainAppActivityComponent component) {
    this.appComponent = appComponent;
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object arg0) {
    Objects.requireNonNull((WallpaperSetDialog) arg0);
    return new ShopFragmentInjector(appComponent, component);
  }
}
