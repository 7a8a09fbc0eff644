/*
 * Mapped to ThemesFragment2; each get() returns a new KeyboardDataFactory, whose create() accepts
 * only ThemesFragment2.
 */
package app.injection;

import provider.Provider;

public final class ThemesFactoryProvider implements Provider<Object> {
  public final MainAppActivityComponent component;

  public ThemesFactoryProvider(MainAppActivityComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new KeyboardDataFactory(component.appComponent, component.self);
  }
}
