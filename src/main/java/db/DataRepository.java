package db;

import app.content.ContentRepository;

import com.calsara.keyboard.features.mainApp.core.repository.NewsApiClient;

import javax.inject.Provider;

/**
 * Builds the home screen's content repository over the news client on every get(); the theme
 * repository and home config bindings are taken with the binding's index but not read.
 */
public final class DataRepository implements ff.c_2 {
  public final Provider newsClientProvider;

  public final Provider themeRepositoryProvider;

  public final Provider homeConfigProvider;

  public final int index;

  public DataRepository(Provider newsClientProvider, Provider themeRepositoryProvider,
      Provider homeConfigProvider, int index) {
    this.newsClientProvider = newsClientProvider;
    this.themeRepositoryProvider = themeRepositoryProvider;
    this.homeConfigProvider = homeConfigProvider;
    this.index = index;
  }

  @Override
  public final Object get() {
    return new ContentRepository((NewsApiClient) newsClientProvider.get());
  }
}
