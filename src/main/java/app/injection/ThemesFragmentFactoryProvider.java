/*
 * Mapped to ThemesFragment; each get() returns a new ThemesFragmentFactory bound to the same app
 * and activity components.
 */
package app.injection;

import provider.Provider;

public final class ThemesFragmentFactoryProvider implements Provider<Object> {

  public final MainAppActivityComponent component;

  public ThemesFragmentFactoryProvider(MainAppActivityComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new ThemesFragmentFactory(component.appComponent, component.self);
  }
}
