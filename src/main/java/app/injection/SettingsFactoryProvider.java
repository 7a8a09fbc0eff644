/*
 * Mapped to StickerPacksFragment; each get() returns a new SettingsFragmentFactory, whose create()
 * accepts only StickerPacksFragment.
 */
package app.injection;

import provider.Provider;

public final class SettingsFactoryProvider implements Provider<Object> {

  public final MainAppActivityComponent component;

  public SettingsFactoryProvider(MainAppActivityComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new SettingsFragmentFactory(component.appComponent, component.self);
  }
}
