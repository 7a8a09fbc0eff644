/*
 * Builds WallpaperPresenter instances for injection. The constructor only stores the four
 * providers. get asks each provider for a value when it is called, so nothing is resolved until a
 * presenter is needed.
 */
package app.wallpaper;

import android.content.Context;

import app.network.observer.NetworkObserver;
import app.ui.DualProvider;
import com.calsara.keyboard.features.mainApp.themes.wallpapers.wallpaper.WallpaperPresenter;
import errors.ErrorPresenter;
import provider.Provider;

/**
 * Factory for WallpaperPresenter. Each get() call builds a new presenter from the four providers.
 */
public final class WallpaperPresenterProvider implements Provider<WallpaperPresenter> {
  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<NetworkObserver> networkObserverProvider;

  private final javax.inject.Provider<ErrorPresenter> errorPresenterProvider;

  private final javax.inject.Provider<DualProvider> schedulersProvider;

  public WallpaperPresenterProvider(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<NetworkObserver> networkObserverProvider,
      javax.inject.Provider<ErrorPresenter> errorPresenterProvider,
      javax.inject.Provider<DualProvider> schedulersProvider) {
    this.contextProvider = contextProvider;
    this.networkObserverProvider = networkObserverProvider;
    this.errorPresenterProvider = errorPresenterProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public WallpaperPresenter get() {
    // The providers are read in the presenter's parameter order: context, network observer, error
    // presenter, then the DualProvider. No presenter is cached here, so two calls give two
    // separate presenters.
    return new WallpaperPresenter(contextProvider.get(), networkObserverProvider.get(),
        errorPresenterProvider.get(), schedulersProvider.get());
  }
}
