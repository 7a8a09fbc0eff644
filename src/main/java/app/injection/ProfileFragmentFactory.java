/*
 * Builds the injector for ThemePickerFragment, reached through StickersFactoryProvider: create()
 * rejects null or any other type, then returns a new ProfileFragmentInjector over both components.
 */
package app.injection;

import injector.AndroidInjector;
import keyboard.themepicker.ThemePickerFragment;

import java.util.Objects;

public final class ProfileFragmentFactory implements AndroidInjector.Factory {

  public final AppComponent appComponent;

  public final MainAppActivityComponent component;

  public ProfileFragmentFactory(AppComponent appComponent, MainAppActivityComponent component) {
    this.appComponent = appComponent;
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object arg0) {
    Objects.requireNonNull((ThemePickerFragment) arg0);
    return new ProfileFragmentInjector(appComponent, component);
  }
}
