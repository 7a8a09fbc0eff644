/*
 * Registered for KeyboardFragment; each get() returns a new KeyboardFragmentFactory bound to this
 * activity's components.
 */
package app.injection;

import provider.Provider;

public final class KeyboardFactoryProvider implements Provider<Object> {

  public final MainAppActivityComponent component;

  public KeyboardFactoryProvider(MainAppActivityComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new KeyboardFragmentFactory(component.appComponent, component.self);
  }
}
