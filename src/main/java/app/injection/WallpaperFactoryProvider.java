/*
 * Mapped to WallpaperFragment; each get() returns a new WallpaperFragmentFactory bound to this
 * activity's components.
 */
package app.injection;

import provider.Provider;

public final class WallpaperFactoryProvider implements Provider<Object> {

  public final MainAppActivityComponent component;

  public WallpaperFactoryProvider(MainAppActivityComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new WallpaperFragmentFactory(component.appComponent, component.self);
  }
}
