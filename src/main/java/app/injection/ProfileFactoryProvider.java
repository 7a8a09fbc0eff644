/*
 * Mapped to StickerPackFragment in the activity's injector; each get() returns a new
 * StickersFragmentFactory, whose create() accepts only StickerPackFragment.
 */
package app.injection;

import provider.Provider;

public final class ProfileFactoryProvider implements Provider<Object> {

  public final MainAppActivityComponent component;

  public ProfileFactoryProvider(MainAppActivityComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new StickersFragmentFactory(component.appComponent, component.self);
  }
}
