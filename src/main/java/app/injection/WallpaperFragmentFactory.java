/*
 * Builds the injector for WallpaperFragment: create() rejects null or any other type. It then
 * returns a new WallpaperFragmentInjector, which builds its presenter provider from both
 * components.
 */
package app.injection;

import app.wallpaper.WallpaperFragment;
import injector.AndroidInjector;

import java.util.Objects;

public final class WallpaperFragmentFactory implements AndroidInjector.Factory {
  public final AppComponent appComponent;
  public final MainAppActivityComponent component;

  public WallpaperFragmentFactory(AppComponent appComponent, MainAppActivityComponent component) {
    this.appComponent = appComponent;
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object arg0) {
    Objects.requireNonNull((WallpaperFragment) arg0);
    return new WallpaperFragmentInjector(appComponent, component);
  }
}
