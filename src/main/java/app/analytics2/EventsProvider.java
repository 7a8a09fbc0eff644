package app.analytics2;

import app.di.internal.Factory;

/**
 * Each get() returns a new LoggingListener, the listener that writes analytics events to the log.
 */
public final class EventsProvider implements Factory<LoggingListener> {

  @Override
  public LoggingListener get() {
    return new LoggingListener();
  }

  public static final class EventsProviderHolder {

    public static final EventsProvider instance = new EventsProvider();
  }
}
