/*
 * Creates the members injector for ActivationBenefitsFragment. create() casts its argument, so
 * another type fails with ClassCastException and null fails with NullPointerException; it then
 * returns a new ProcessorMembersInjector over the same two components.
 */
package app.di;

import activation.ActivationBenefitsFragment;
import app.di.injection.AndroidInjector;

import java.util.Objects;

public final class ProcessorFactory implements AndroidInjector.Factory<Object> {
    public final AppComponent appComponent;
    public final ActivityComponent activityComponent;
    public ProcessorFactory(AppComponent appComponent, ActivityComponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }
    @Override
    public AndroidInjector<Object> create(Object instance) {
        Objects.requireNonNull((ActivationBenefitsFragment) instance);
        return new ProcessorMembersInjector(appComponent, activityComponent);
    }
}
