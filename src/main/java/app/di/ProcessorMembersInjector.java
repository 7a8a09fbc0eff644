/*
 * Fills the presenter field of an ActivationBenefitsFragment with an activation
 * ActivationPresenter. The presenter is built from a new SchedulerProvider, the app analytics sink
 * and the activity's ActivationNavigator, and every inject replaces the previous one.
 */
package app.di;

import activation2.ActivationNavigator;
import activation.ActivationBenefitsFragment;
import activation.ActivationPresenter;
import app.activation3.SchedulerProvider;
import app.analytics2.AnalyticsSink;
import app.di.injection.AndroidInjector;
import app.ui.DualProvider;
import benefits.ActivationLauncher;

public final class ProcessorMembersInjector implements AndroidInjector<Object> {
    public final AppComponent appComponent;
    public final ActivityComponent activityComponent;

    public ProcessorMembersInjector(AppComponent appComponent, ActivityComponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public void inject(Object instance) {
        ActivationBenefitsFragment target = (ActivationBenefitsFragment) instance;
        // A new SchedulerProvider is created for every injection rather than taken from a
        // provider.
        DualProvider handlerState = new SchedulerProvider();
        // Reading the static field initializes the ActivationLauncher class, if needed, before
        // analytics and the navigator are fetched.
        ActivationLauncher activationLauncher = ActivationLauncher.instance;
        AnalyticsSink analyticsSink = this.appComponent.ecAnalyticsProvider.get();
        ActivationNavigator navState = this.activityComponent.editorStateProvider.get();
        target.presenter = new ActivationPresenter(handlerState,  analyticsSink, navState);
    }
}
