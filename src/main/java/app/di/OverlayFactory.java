/*
 * Each get() returns a new ProcessorFactory, the injector factory for ActivationBenefitsFragment,
 * tied to this activity's components.
 */
package app.di;

import app.di.provider.Provider;

public final class OverlayFactory implements Provider<Object> {
    public final ActivityComponent activityComponent;

    public OverlayFactory(ActivityComponent activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public Object get() {
        AppComponent appComponent = activityComponent.appComponent;

        return new ProcessorFactory(appComponent, activityComponent.self);
    }
}
