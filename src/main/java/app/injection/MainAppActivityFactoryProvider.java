/*
 * Stored in the app component and mapped to MainAppActivity; each get() returns a new
 * MainAppActivityFactory over the same app component.
 */
package app.injection;

import provider.Provider;

public final class MainAppActivityFactoryProvider implements Provider<Object> {
  public final AppComponent appComponent;

  public MainAppActivityFactoryProvider(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public Object get() {
    return new MainAppActivityFactory(appComponent.self);
  }
}
