/*
 * Builds one ThemeComponentProvider per injector from app-wide providers and the activity's error
 * handler, then hands it to each KeyboardFragment with a new error presenter.
 */
package app.injection;

import app.theme3.ProviderSwitchFactory;
import app.activation3.ComponentRouteProvider;
import app.wallpapers.ui.KeyboardFragment;
import app.wallpapers.ui.ThemeComponentProvider;
import errorview.FullScreenErrorPresenter;
import injector.AndroidInjector;

public final class KeyboardFragmentInjector implements AndroidInjector {
  public ProviderSwitchFactory switchFactory;

  public ThemeComponentProvider themeComponentProvider;

  public KeyboardFragmentInjector(AppComponent appComponent, MainAppActivityComponent component) {

    // The switch factory is built from the context module and the handler provider and feeds the
    // theme component provider below, so it must be created first.
    this.switchFactory = new ProviderSwitchFactory(appComponent.contextModule, (eg.InstanceProvider) appComponent.handlerProvider, 3);
    this.themeComponentProvider = new ThemeComponentProvider((app.inject.Provider) appComponent.dualProvider,
          switchFactory, component.errorHandler, ComponentRouteProvider.InstanceHolder.INSTANCE, 0);
  }

  @Override
  public void inject(Object arg0) {
    KeyboardFragment target = (KeyboardFragment) arg0;
    // Every fragment injected by this injector shares one provider; an injector from a later
    // create() call builds its own.
    target.themeComponentProvider = themeComponentProvider;

    target.fullScreenErrorPresenter = new FullScreenErrorPresenter(6);

  }

}
