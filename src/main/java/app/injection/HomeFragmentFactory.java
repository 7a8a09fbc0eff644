/*
 * Builds the injector for a HomeFragment: create() rejects null or any other type, then returns a
 * HomeFragmentInjector over the activity component.
 */
package app.injection;

import app.home.HomeFragment;
import injector.AndroidInjector;

import java.util.Objects;

public final class HomeFragmentFactory implements AndroidInjector.Factory {
  public final MainAppActivityComponent component;

  public final AppComponent appComponent;

  public HomeFragmentFactory(AppComponent appComponent, MainAppActivityComponent component) {
    this.appComponent = appComponent;
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object arg0) {
    Objects.requireNonNull((HomeFragment) arg0);
    return new HomeFragmentInjector(component);
  }
}
