/*
 * Fills the presenter field of an ActivationSwitchFragment with an app.activation3
 * ActivationPresenter built from onboarding preferences, the app analytics sink and the activity's
 * ActivationNavigator.
 */
package app.di;

import android.content.Context;

import activation2.ActivationNavigator;
import activation2.OnboardingPrefs;
import app.activation2.ActivationSwitchFragment;
import app.activation3.ActivationPresenter;
import app.analytics2.AnalyticsSink;
import app.di.injection.AndroidInjector;
import benefits.ActivationLauncher;

public final class DialogMembersInjector implements AndroidInjector<Object> {
    public final AppComponent appComponent;
    public final ActivityComponent activityComponent;

    public DialogMembersInjector(AppComponent appComponent, ActivityComponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public void inject(Object instance) {
        ActivationSwitchFragment target = (ActivationSwitchFragment) instance;
        Context context = this.appComponent.context;
        // A new OnboardingPrefs over the application context is created on every inject rather
        // than shared.
        OnboardingPrefs prefsStore = new OnboardingPrefs(context);
        AnalyticsSink analyticsSink = this.appComponent.ecAnalyticsProvider.get();
        // Reading the static field initializes the ActivationLauncher class, if needed, before the
        // navigator provider is asked for its value.
        ActivationLauncher activationLauncher = ActivationLauncher.instance;
        ActivationNavigator navState = this.activityComponent.editorStateProvider.get();
        target.presenter = new ActivationPresenter( prefsStore, analyticsSink, navState);
    }
}
