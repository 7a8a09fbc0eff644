package daos;

import com.qualeren.sdk.events.internal.data.EventsDatabase;
import com.qualeren.sdk.events.internal.data.EventsDatabaseHolder;
import com.qualeren.sdk.internal.commons.DatabaseProvider;

import inject.ValueFactory;

import javax.inject.Provider;

/**
 * Switching factory for bindings that take one provider, chosen by index; index 5 builds the
 * events database holder.
 */
public final class DaoFactory implements ValueFactory {
  public final int index;

  public final Provider provider;

  public DaoFactory(Provider provider, int index) {
    this.index = index;
    this.provider = provider;
  }

  @Override
  public final Object get() {
    switch (index) {
      case 5:
        return new EventsDatabaseHolder((DatabaseProvider<EventsDatabase>) provider.get());
      default:
        throw new AssertionError(index);
    }
  }
}
