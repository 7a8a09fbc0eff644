package app.activation3;

import ff.InstanceFactory;

/**
 * Hands out a new SchedulerProvider on each get; the shared factory sits in
 * InstanceHolder.INSTANCE.
 */
public final class SimpleFactoryProvider implements InstanceFactory<SchedulerProvider> {
  public static final class InstanceHolder {
    public static final SimpleFactoryProvider INSTANCE = new SimpleFactoryProvider();

  }

  public SchedulerProvider get() {
    return new SchedulerProvider();

  }
}
