/*
 * Builds the injector for ThemesFragment2, reached through ThemesFactoryProvider: create() rejects
 * null or any other type, then returns a KeyboardDataInjector over the activity component.
 */
package app.injection;

import app.themes.ThemesFragment2;
import injector.AndroidInjector;

import java.util.Objects;

public final class KeyboardDataFactory implements AndroidInjector.Factory {

  public final AppComponent appComponent;

  public final MainAppActivityComponent component;

  public KeyboardDataFactory(AppComponent appComponent, MainAppActivityComponent component) {
    this.appComponent = appComponent;
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object arg0) {
    Objects.requireNonNull((ThemesFragment2) arg0);
    return new KeyboardDataInjector(component);
  }
}
