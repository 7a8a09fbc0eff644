package trackers;

import com.qualeren.sdk.events.internal.data.EventUserIdProvider;
import com.qualeren.sdk.internal.framework.data.PreferenceStore;

import inject.ValueFactory;

import javax.inject.Provider;

/**
 * Switching factory for bindings that take one provider, chosen by index; index 2 builds the
 * events user id provider. Each get returns a new object.
 */
public final class TrackerFactory implements ValueFactory {
  public final int index;

  public final Provider provider;

  public TrackerFactory(Provider provider, int index) {
    this.index = index;
    this.provider = provider;
  }

  @Override
  public final Object get() {
    switch (index) {
      case 2:
        return new EventUserIdProvider((PreferenceStore) provider.get());
      default:
        throw new AssertionError(index);
    }
  }
}
