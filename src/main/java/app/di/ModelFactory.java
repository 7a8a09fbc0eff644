/*
 * Creates the members injector for SplashFragment. create() casts its argument, so another type
 * fails with ClassCastException and null fails with NullPointerException; it then returns a new
 * ModelMembersInjector over the same two components.
 */
package app.di;

import app.di.injection.AndroidInjector;
import app.splash.SplashFragment;

import java.util.Objects;

public final class ModelFactory implements AndroidInjector.Factory<Object> {
    public final AppComponent appComponent;
    public final ActivityComponent activityComponent;

    public ModelFactory(AppComponent appComponent, ActivityComponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public AndroidInjector<Object> create(Object instance) {
        Objects.requireNonNull((SplashFragment) instance);
        return new ModelMembersInjector(appComponent, activityComponent);
    }
}
