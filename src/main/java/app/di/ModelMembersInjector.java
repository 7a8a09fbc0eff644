/*
 * Fills the presenter field of a SplashFragment with a new SplashPresenter. The presenter is built
 * from an InputMethodState from AppComponent.buildUtilsConfig, the activity's ActivationNavigator,
 * new OnboardingPrefs over the app context, and the app analytics sink.
 */
package app.di;

import activation2.ActivationNavigator;
import activation2.OnboardingPrefs;
import app.analytics2.AnalyticsSink;
import app.di.injection.AndroidInjector;
import app.keyboard.state.InputMethodState;
import app.splash.SplashFragment;
import app.splash.SplashPresenter;

public final class ModelMembersInjector implements AndroidInjector<Object> {
    public final AppComponent appComponent;
    public final ActivityComponent activityComponent;

    public ModelMembersInjector(AppComponent appComponent, ActivityComponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public void inject(Object instance) {
        SplashFragment target = (SplashFragment) instance;
        InputMethodState utilsConfig = AppComponent.buildUtilsConfig(this.appComponent);
        ActivationNavigator navState = this.activityComponent.editorStateProvider.get();
        // Not shared with DialogMembersInjector; each injector builds its own OnboardingPrefs per
        // call.
        OnboardingPrefs prefsStore = new OnboardingPrefs(this.appComponent.context);
        AnalyticsSink analyticsSink = this.appComponent.ecAnalyticsProvider.get();

        target.presenter = new SplashPresenter(utilsConfig, navState, prefsStore, analyticsSink);
    }
}
