/*
 * Fills the presenter field of an ActivationSuccessFragment. inject() gathers the app analytics
 * sink, the activity's ActivationNavigator, a new InputMethodState from
 * AppComponent.buildUtilsConfig, the app context and the activity, and builds an app.activation
 * ActivationPresenter from them.
 */
package app.di;

import android.content.Context;

import app.activation.ActivationPresenter;
import app.activation.ActivationSuccessFragment;
import app.analytics2.AnalyticsSink;
import app.di.injection.AndroidInjector;
import app.keyboard.state.InputMethodState;
import benefits.ActivationLauncher;
import activation2.ActivationNavigator;

public final class ClipboardMembersInjector implements AndroidInjector<Object> {
    public final AppComponent appComponent;
    public final ActivityComponent activityComponent;

    public ClipboardMembersInjector(AppComponent appComponent, ActivityComponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public void inject(Object instance) {
        ActivationSuccessFragment target = (ActivationSuccessFragment) instance;
        AnalyticsSink analyticsSink = this.appComponent.ecAnalyticsProvider.get();
        ActivationNavigator navState = this.activityComponent.editorStateProvider.get();
        InputMethodState utilsConfig = AppComponent.buildUtilsConfig(this.appComponent);
        Context context = this.appComponent.context;
        // Reading this static field makes sure the ActivationLauncher class is initialized before
        // the presenter is built.
        ActivationLauncher activationLauncher = ActivationLauncher.instance;

        // A new presenter replaces any previous one on every inject call.
        target.presenter = new ActivationPresenter(analyticsSink,navState,utilsConfig,context,this.activityComponent.activity);
    }
}
