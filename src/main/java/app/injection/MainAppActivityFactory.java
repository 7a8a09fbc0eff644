/*
 * Builds the per-activity graph: create() casts the argument to MainAppActivity, rejects null, and
 * returns a new MainAppActivityComponent, which the dispatcher then uses to inject that activity.
 */
package app.injection;

import com.calsara.keyboard.features.mainApp.MainAppActivity;
import injector.AndroidInjector;

import java.util.Objects;

public final class MainAppActivityFactory
    implements AndroidInjector.Factory {
  public final AppComponent appComponent;

  public MainAppActivityFactory(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public AndroidInjector create(Object arg0) {
    MainAppActivity activity = (MainAppActivity) arg0;
    Objects.requireNonNull(activity);
    return new MainAppActivityComponent(appComponent, activity);
  }
}
