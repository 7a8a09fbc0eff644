/*
 * Creates the members injector for ActivationSwitchFragment. create() casts its argument, so
 * another type fails with ClassCastException and null fails with NullPointerException; it then
 * returns a new DialogMembersInjector over the same two components.
 */
package app.di;

import app.activation2.ActivationSwitchFragment;
import app.di.injection.AndroidInjector;

import java.util.Objects;

public final class DialogFactory implements AndroidInjector.Factory<Object> {
    public final AppComponent appComponent;
    public final ActivityComponent activityComponent;

    public DialogFactory(AppComponent appComponent, ActivityComponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public AndroidInjector<Object> create(Object instance) {
        Objects.requireNonNull((ActivationSwitchFragment) instance);
        return new DialogMembersInjector(appComponent, activityComponent);
    }
}
