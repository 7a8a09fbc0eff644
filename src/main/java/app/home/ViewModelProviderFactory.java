/*
 * Provider that returns a new LoadState on every get; one shared instance lives in InstanceHolder.
 */
package app.home;

public final class ViewModelProviderFactory implements ff.c_2 {

    public static final class InstanceHolder {
        public static final ViewModelProviderFactory INSTANCE = new ViewModelProviderFactory();
    }

    @Override
    public final Object get() {
        return new LoadState();
    }
}
