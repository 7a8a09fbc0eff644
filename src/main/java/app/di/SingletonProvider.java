/*
 * Each get() returns the static ActivationLauncher.instance; ActivityComponent passes the holder
 * instance into the ServiceFactory behind editorStateProvider.
 */
package app.di;

import app.di.internal.Factory;
import benefits.ActivationLauncher;

public final class SingletonProvider implements Factory<ActivationLauncher> {

    @Override
    public ActivationLauncher get() {
        return ActivationLauncher.instance;
    }

    public static final class SingletonProviderHolder {

        public static final SingletonProvider instance = new SingletonProvider();
    }
}
