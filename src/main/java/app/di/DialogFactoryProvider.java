/*
 * Each get() returns a new DialogFactory tied to this activity's components; ActivityComponent
 * keeps one instance of this class as dialogFactoryProvider.
 */
package app.di;

import app.di.provider.Provider;

public final class DialogFactoryProvider implements Provider<Object> {
    public final ActivityComponent activityComponent;

    public DialogFactoryProvider(ActivityComponent activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public Object get() {
        AppComponent appComponent = activityComponent.appComponent;
        return new DialogFactory(appComponent, activityComponent.self);
    }
}
