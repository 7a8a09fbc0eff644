/*
 * Fills the presenter field of an AddKeyboardFragment with a new AddKeyboardPresenter. The
 * presenter is built from the app analytics sink, the activity's ActivationNavigator and a new
 * InputMethodState from AppComponent.buildUtilsConfig; each inject call replaces it.
 */
package app.di;

import app.activation4.AddKeyboardFragment;
import app.di.injection.AndroidInjector;
import app.keyboard.presenter.AddKeyboardPresenter;

public final class InputMembersInjector implements AndroidInjector<Object> {
    public final AppComponent appComponent;
    public final ActivityComponent activityComponent;

    public InputMembersInjector(AppComponent appComponent, ActivityComponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public void inject(Object instance) {
        AddKeyboardFragment target = (AddKeyboardFragment) instance;
        target.presenter = new AddKeyboardPresenter(this.appComponent.ecAnalyticsProvider.get(), this.activityComponent.editorStateProvider.get(), AppComponent.buildUtilsConfig(this.appComponent));
    }
}
