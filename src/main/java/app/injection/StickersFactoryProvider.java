/*
 * Mapped to ThemePickerFragment; each get() returns a new ProfileFragmentFactory, whose create()
 * accepts only ThemePickerFragment.
 */
package app.injection;

import provider.Provider;

public final class StickersFactoryProvider implements Provider<Object> {

  public final MainAppActivityComponent component;

  public StickersFactoryProvider(MainAppActivityComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new ProfileFragmentFactory(component.appComponent, component.self);
  }
}
