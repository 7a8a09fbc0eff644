/*
 * Each get() returns a new ClipboardFactory, the injector factory for ActivationSuccessFragment,
 * tied to this activity's components.
 */
package app.di;

import app.di.provider.Provider;

public final class PopupFactory implements Provider<Object> {
    public final ActivityComponent activityComponent;

    public PopupFactory(ActivityComponent activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public Object get() {
        AppComponent appComponent = activityComponent.appComponent;
        return new ClipboardFactory(appComponent, activityComponent.self);
    }
}
