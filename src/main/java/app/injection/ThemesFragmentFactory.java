/*
 * Builds the injector for ThemesFragment, reached through ThemesFragmentFactoryProvider: create()
 * rejects null or any other type, then returns a new ThemesFragmentInjector over both components.
 */
package app.injection;

import com.calsara.keyboard.features.mainApp.themes.themes.ThemesFragment;
import injector.AndroidInjector;

import java.util.Objects;

public final class ThemesFragmentFactory implements AndroidInjector.Factory {

  public final AppComponent appComponent;

  public final MainAppActivityComponent component;

  public ThemesFragmentFactory(AppComponent appComponent, MainAppActivityComponent component) {
    this.appComponent = appComponent;
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object arg0) {
    Objects.requireNonNull((ThemesFragment) arg0);
    return new ThemesFragmentInjector(appComponent, component);
  }
}
