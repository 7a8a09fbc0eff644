/*
 * Registered for HomeFragment in the activity's injector map; each get() returns a new
 * HomeFragmentFactory bound to the same app and activity components.
 */
package app.injection;

import provider.Provider;

public final class HomeSubcomponentFactoryProvider implements Provider<Object> {

  public final MainAppActivityComponent component;

  public HomeSubcomponentFactoryProvider(MainAppActivityComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new HomeFragmentFactory(component.appComponent, component.self);
  }
}
