/*
 * Each get() returns a new ModelFactory, the injector factory for SplashFragment, tied to this
 * activity's components.
 */
package app.di;

import app.di.provider.Provider;

public final class ScopedInjectorFactory implements Provider<Object> {
    public final ActivityComponent activityComponent;

    public ScopedInjectorFactory(ActivityComponent activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public Object get() {
        AppComponent appComponent = activityComponent.appComponent;
        return new ModelFactory(appComponent, activityComponent.self);
    }
}
