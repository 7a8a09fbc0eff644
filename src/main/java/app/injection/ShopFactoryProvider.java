/*
 * Mapped to WallpaperSetDialog; each get() returns a new ShopFragmentFactory, whose create()
 * accepts only WallpaperSetDialog.
 */
package app.injection;

import provider.Provider;

public final class ShopFactoryProvider implements Provider<Object> {

  public final MainAppActivityComponent component;

  public ShopFactoryProvider(MainAppActivityComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new ShopFragmentFactory(component.appComponent, component.self);
  }
}
