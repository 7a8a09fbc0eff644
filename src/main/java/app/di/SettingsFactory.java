/*
 * Each get() returns a new InputFactory, the injector factory for AddKeyboardFragment, tied to
 * this activity's components.
 */
package app.di;

import app.di.provider.Provider;

public final class SettingsFactory implements Provider<Object> {
    public final ActivityComponent activityComponent;

    public SettingsFactory(ActivityComponent activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public Object get() {
        AppComponent appComponent = activityComponent.appComponent;
        return new InputFactory(appComponent, activityComponent.self);
    }
}
