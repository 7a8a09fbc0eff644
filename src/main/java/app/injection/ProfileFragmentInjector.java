/*
 * Gives a ThemePickerFragment a new ThemePickerPresenter. It is built from the shared dual
 * provider's value, a new error presenter, a component entry, the SDK core and a retry action.
 */
package app.injection;

import app.activation3.ComponentEntryProvider;
import app.activation3.SdkCoreProvider;
import app.main.ProviderFactory;
import app.main.RetryAction;
import factory.ProviderUtils;
import injector.AndroidInjector;
import keyboard.themepicker.ThemePickerFragment;
import keyboard.themepicker.ThemePickerPresenter;
import provider.Provider;

public final class ProfileFragmentInjector implements AndroidInjector {
  public final AppComponent appComponent;

  public final MainAppActivityComponent component;

  public Provider<RetryAction> retryActionProvider;

  public ProfileFragmentInjector(AppComponent appComponent, MainAppActivityComponent component) {
    this.appComponent = appComponent;
    this.component = component;
    // Created per injector, so the fragments one injector serves share this retry-action provider,
    // while a new injector builds its own.
    this.retryActionProvider = (Provider<RetryAction>) ProviderUtils.singleton(ProviderFactory.InstanceHolder.INSTANCE);
  }

  @Override
  public void inject(Object arg0) {
    ThemePickerFragment target = (ThemePickerFragment) arg0;
    // dualProvider.get() runs on each inject call, so the presenter receives the value the
    // provider returns at that moment.
    target.presenter = new ThemePickerPresenter(appComponent.dualProvider.get(),
          MainAppActivityComponent.createDispatchHelper(component),
          ComponentEntryProvider.provideComponentEntry(), SdkCoreProvider.provideSdkCore(),
          retryActionProvider.get());
  }

}
