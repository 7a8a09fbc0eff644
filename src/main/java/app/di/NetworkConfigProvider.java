/*
 * Each get() returns a new TimedEventFactory; the holder's single instance is passed to the
 * keyboard analytics factory in KeyboardComponent.
 */
package app.di;

import analytics.TimedEventFactory;
import app.di.internal.Factory;

public final class NetworkConfigProvider implements Factory<TimedEventFactory> {

    @Override
    public TimedEventFactory get() {
        return new TimedEventFactory();
    }

    public static final class NetworkConfigProviderHolder {

        public static final NetworkConfigProvider instance = new NetworkConfigProvider();
    }
}
