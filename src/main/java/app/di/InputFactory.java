/*
 * Creates the members injector for AddKeyboardFragment. create() casts its argument, so another
 * type fails with ClassCastException and null fails with NullPointerException; it then returns a
 * new InputMembersInjector over the same two components.
 */
package app.di;

import app.activation4.AddKeyboardFragment;
import app.di.injection.AndroidInjector;

import java.util.Objects;

public final class InputFactory implements AndroidInjector.Factory<Object> {
    public final AppComponent appComponent;
    public final ActivityComponent activityComponent;

    public InputFactory(AppComponent appComponent, ActivityComponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public AndroidInjector<Object> create(Object instance) {
        Objects.requireNonNull((AddKeyboardFragment) instance);
        return new InputMembersInjector(appComponent, activityComponent);
    }
}
