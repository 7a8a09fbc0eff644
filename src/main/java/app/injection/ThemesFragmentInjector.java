/*
 * Gives a ThemesFragment a presenter, its own injector dispatcher and analytics. The presenter is
 * app.main.ThemePickerPresenter, a different class from the keyboard.themepicker one given to
 * ThemePickerFragment, and it takes a different argument list.
 */
package app.injection;

import app.activation3.ComponentEntryProvider;
import app.activation3.ComponentRouteProvider;
import app.activation3.SdkCoreProvider;
import app.main.ProviderFactory;
import app.main.RetryAction;
import app.main.ThemePickerPresenter;
import com.calsara.keyboard.features.mainApp.themes.themes.ThemesFragment;
import factory.ProviderUtils;
import injector.AndroidInjector;
import provider.Provider;

public final class ThemesFragmentInjector implements AndroidInjector {
  public final AppComponent appComponent;

  public final MainAppActivityComponent component;

  public Provider<RetryAction> retryActionProvider;

  public ThemesFragmentInjector(AppComponent appComponent, MainAppActivityComponent component) {
    this.appComponent = appComponent;
    this.component = component;
    // One retry-action provider per injector; each inject call passes the presenter that
    // provider's current value.
    this.retryActionProvider = (Provider<RetryAction>) ProviderUtils.singleton(ProviderFactory.InstanceHolder.INSTANCE);
  }

  @Override
  public void inject(Object arg0) {
    ThemesFragment target = (ThemesFragment) arg0;
    target.presenter = new ThemePickerPresenter(appComponent.application,
          ComponentEntryProvider.provideComponentEntry(), appComponent.dualProvider.get(),
          SdkCoreProvider.provideSdkCore(), retryActionProvider.get(),
          MainAppActivityComponent.createDispatchHelper(component),
          ComponentRouteProvider.provideComponentRoute());

    // A new dispatcher over the same ten classes as the activity's, so the fragment can inject any
    // of those classes through its own field.
    target.dispatchingAndroidInjector = component.createInjectorMap();
    target.analytics = SdkCoreProvider.provideSdkCore();
  }
}
