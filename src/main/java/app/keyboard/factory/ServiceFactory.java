/*
 * Builds one of eight object types, chosen by a case index fixed at construction. Each get call
 * pulls fresh values from the three providers and passes them, in provider order, as the three
 * constructor arguments of the chosen type.
 */
package app.keyboard.factory;

import android.content.Context;

import androidx.lifecycle.a0_2;

import app.analytics2.AnalyticsSink;
import app.keyboard.drawable.KeyboardDrawables;
import app.theme.ThemeRepository;
import app.theme3.KeyStyles;
import app.theme3.SolidBackgroundProvider;
import app.ui.DualProvider;

import benefits.ActivationLauncher;

import activation2.ActivationNavigator;

import com.qualeren.keyboard.framework.activation.internal.ActivationActivity;
import com.qualeren.sdk.events.internal.data.EventRepository;
import com.qualeren.sdk.events.internal.data.EventUserIdProvider;
import com.qualeren.sdk.internal.framework.data.ClientConfigRepository;
import com.qualeren.sdk.internal.framework.data.PreferenceStore;
import com.qualeren.sdk.internal.framework.database.DatabaseHolder;
import com.qualeren.sdk.sync.SyncLog;
import com.qualeren.sdk.sync.SyncMonitor;
import com.qualeren.sdk.sync.SyncScheduler;
import com.qualeren.sdk.sync.SyncStatusRepository;
import com.qualeren.sdk.wallet.MochaUserSdk;
import com.qualeren.sdk.wallet.internal.SessionStore;
import com.qualeren.sdk.wallet.internal.UserApi;

import javax.inject.Provider;

import binding.InstanceFactory;

public final class ServiceFactory implements InstanceFactory {
    public final Provider dependency1;
    public final Provider dependency2;
    public final Provider dependency3;
    /**
     * Values 0 to 6 select a specific type. Any other value, including a negative one, falls
     * through to the default case.
     */
    public final int caseIndex;

    /**
     * The order of the providers matters: dependency1, 2 and 3 become the first, second and third
     * constructor arguments of the built object, so each provider must yield the type cast at that
     * position for the chosen case, or get throws ClassCastException.
     */
    public ServiceFactory(Provider provider, Provider provider2, Provider provider3, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dependency1 = provider;
        this.dependency2 = provider2;
        this.dependency3 = provider3;
    }

    // builds the object selected by caseIndex from the three providers
    @Override
    public final Object get() {
        // A new instance is created on every call and nothing is cached, so two get calls never
        // return the same object.
        switch (this.caseIndex) {
            case 0:
                return new NotificationCountHandler((LifecycleOwner) this.dependency1.get(), (DualProvider) this.dependency2.get(), (Context) this.dependency3.get());
            case 1:
                return new ActivationNavigator((ActivationActivity) this.dependency1.get(), (ActivationLauncher) this.dependency2.get(), (AnalyticsSink) this.dependency3.get());
            case 2:
                return new KeyboardDrawables((ThemeRepository) this.dependency1.get(), (SolidBackgroundProvider) this.dependency2.get(), (Context) this.dependency3.get());
            case 3:
                return new KeyStyles((Context) this.dependency1.get(), (ThemeRepository) this.dependency2.get(), (SolidBackgroundProvider) this.dependency3.get());
            case 4:
                // Unlike the other arguments, the first one is not passed as-is: its real field is
                // unwrapped and passed instead.
                return new EventRepository(((ie.f0_2) this.dependency1.get()).real, (ClientConfigRepository) this.dependency2.get(), (EventUserIdProvider) this.dependency3.get());
            case 5:
                return new SyncMonitor((Context) this.dependency1.get(), (SyncLog) this.dependency2.get(), (SyncScheduler) this.dependency3.get());
            case 6:
                return new SyncStatusRepository((PreferenceStore) this.dependency1.get(), (DatabaseHolder) this.dependency2.get(), (a0_2) this.dependency3.get());
            default:
                // Here the second provider's value is passed whole, whereas case 4 unwraps its
                // real field. Cases 0 to 6 are checked first, so this branch covers every other
                // index.
                return new MochaUserSdk((UserApi) this.dependency1.get(), (ie.f0_2) this.dependency2.get(), (SessionStore) this.dependency3.get());
        }
    }
}
