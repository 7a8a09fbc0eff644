/*
 * Builds the injector for KeyboardFragment: create() rejects null or any other type. It then
 * returns a new KeyboardFragmentInjector, which needs both components because it builds its
 * providers from both.
 */
package app.injection;

import app.wallpapers.ui.KeyboardFragment;
import injector.AndroidInjector;

import java.util.Objects;

public final class KeyboardFragmentFactory implements AndroidInjector.Factory {
  public final MainAppActivityComponent component;

  public final AppComponent appComponent;

  public KeyboardFragmentFactory(AppComponent appComponent, MainAppActivityComponent component) {
    this.appComponent = appComponent;
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object arg0) {
    Objects.requireNonNull((KeyboardFragment) arg0);
    return new KeyboardFragmentInjector(appComponent, component);
  }
}
