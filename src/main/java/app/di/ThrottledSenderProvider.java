/*
 * The holder's single instance is the DualProvider source passed to qcFirstStoreProvider's
 * ModuleProvider in AppComponent.
 */
package app.di;

import app.activation3.SchedulerProvider;
import app.di.internal.Factory;
import app.ui.DualProvider;

/**
 * Returns a new SchedulerProvider on every call.
 */
public final class ThrottledSenderProvider implements Factory<DualProvider> {

    @Override
    public DualProvider get() {
        return new SchedulerProvider();
    }

    public static final class ThrottledSenderProviderHolder {

        public static final ThrottledSenderProvider instance = new ThrottledSenderProvider();
    }
}
