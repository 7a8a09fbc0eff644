package db;

import com.qualeren.sdk.internal.framework.database.DatabaseHolder;
import com.qualeren.sdk.vibes.VibesRepository;

import ie.f0_2;

import inject.ValueFactory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Builds the vibes repository from the database holder, Moshi and the IO dispatcher; index is the
 * binding's number in the SDK component.
 */
public final class RepositoryFactory implements ValueFactory {
  public final Provider databaseProvider;

  public final Provider moshiProvider;

  public final Provider dispatcherProvider;

  public final int index;

  public RepositoryFactory(Provider databaseProvider, Provider moshiProvider,
      Provider dispatcherProvider, int index) {
    this.databaseProvider = databaseProvider;
    this.moshiProvider = moshiProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.index = index;
  }

  @Override
  public final Object get() {
    // VibesRepository reads with the real Moshi that f0_2 wraps.
    return new VibesRepository((DatabaseHolder) databaseProvider.get(),
        ((f0_2) moshiProvider.get()).real, (CoroutineDispatcher) dispatcherProvider.get());
  }
}
