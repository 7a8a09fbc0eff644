/*
 * Factory for PulseAnimationFactory, reached through one shared instance in InstanceHolder. That
 * nested class creates the instance only on first access.
 */
package app.search;

import ff.InstanceFactory;

public final class PulseAnimationFactoryProvider implements InstanceFactory<PulseAnimationFactory> {
  public static final class InstanceHolder {
    public static final PulseAnimationFactoryProvider INSTANCE = new PulseAnimationFactoryProvider();
  }

  /** Returns a new PulseAnimationFactory on every call. */
  public PulseAnimationFactory get() {
    return new PulseAnimationFactory();
  }
}
