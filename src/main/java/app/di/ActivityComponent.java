/*
 * Builds the per-activity graph for one ActivationActivity on top of the shared AppComponent. It
 * passes itself to five Provider<Object> classes, and each of their get() methods returns a new
 * AndroidInjector factory for one fragment type. It also wraps the activity as an instance
 * supplier and builds the ActivationNavigator provider that every fragment injector reads through
 * editorStateProvider.
 */
package app.di;

import com.qualeren.keyboard.framework.activation.internal.ActivationActivity;

import activation2.ActivationNavigator;
import app.di.internal.InstanceFactory;
import app.di.internal.ScopedProvider;
import app.di.provider.Provider;
import app.keyboard.factory.ServiceFactory;

public final class ActivityComponent {
    public final AppComponent appComponent;
    public final ActivationActivity activity;
    public final ActivityComponent self;
    public ScopedInjectorFactory scopedInjectorFactory;
    public OverlayFactory overlayFactory;
    public SettingsFactory settingsFactory;
    public DialogFactoryProvider dialogFactoryProvider;
    public PopupFactory popupFactory;
    public InstanceFactory contextSupplier;
    public Provider<ActivationNavigator> editorStateProvider;

    public ActivityComponent(AppComponent appComponent, ActivationActivity activationActivity) {
        this.self = this;

        this.appComponent = appComponent;
        this.activity = activationActivity;
        this.scopedInjectorFactory = new ScopedInjectorFactory(this);
        this.overlayFactory = new OverlayFactory(this);
        this.settingsFactory = new SettingsFactory(this);
        this.dialogFactoryProvider = new DialogFactoryProvider(this);
        this.popupFactory = new PopupFactory(this);
        this.contextSupplier = (InstanceFactory) InstanceFactory.of(activationActivity);
        // This line reads appComponent.ecAnalyticsProvider, so the AppComponent must be fully
        // constructed before this component. contextSupplier is assigned on the line above because
        // the ServiceFactory takes it.
        this.editorStateProvider = ScopedProvider.scope(new ServiceFactory(this.contextSupplier, SingletonProvider.SingletonProviderHolder.instance, appComponent.ecAnalyticsProvider, 1));
    }
}
