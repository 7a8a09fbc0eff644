/*
 * Factory that returns a new Service2 on every get() call, with one shared factory instance held
 * in the nested holder.
 */
package analytics;

import factories.Factory;

public final class SingletonProvider implements Factory {
    public static final class SingletonHolder {
        public static final SingletonProvider instance = new SingletonProvider();
    }

    @Override
    public final Object get() {
        return new Service2();
    }
}
