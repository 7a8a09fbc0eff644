package app.theme2;

import app.factory.ProviderFactory;
import fg.LoggingFlags;

/**
 * Every get() returns the same LoggingFlags.INSTANCE. Use InstanceHolder.instance rather than
 * making new factories.
 */
public final class ConstantProvider implements ProviderFactory {

    public static final class InstanceHolder {
        public static final ConstantProvider instance = new ConstantProvider();
    }

    @Override // app.inject.Provider
    public final Object get() {
        return LoggingFlags.INSTANCE;
    }
}
