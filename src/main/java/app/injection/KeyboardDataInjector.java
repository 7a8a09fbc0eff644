/*
 * Gives a ThemesFragment2 the hosting activity as its toolbar and a new ThemesRootPresenter built
 * from a route content and a search text source.
 */
package app.injection;

import app.activation3.ComponentRouteProvider;
import app.activation3.SdkHolder;
import app.themes.ThemesFragment2;
import app.themes.ThemesRootPresenter;
import com.qualeren.sdk.di.SdkModule;
import com.qualeren.sdk.search.internal.viewholder.SearchTextUtils;
import injector.AndroidInjector;
import search.SearchTextSource;
import app.vibes.VibesSyncStatusContent;

import java.util.Objects;

public final class KeyboardDataInjector implements AndroidInjector {
  public final MainAppActivityComponent component;

  public KeyboardDataInjector(MainAppActivityComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    ThemesFragment2 fragment = (ThemesFragment2) instance;
    fragment.mainAppToolbar = component.activity;
    VibesSyncStatusContent routeContent = ComponentRouteProvider.provideComponentRoute();
    SdkHolder holder = SdkHolder.INSTANCE;
    // Throws unless SdkHolder already holds an SdkModule, so the SDK must be set up before this
    // fragment is injected; the value itself is not used.
    Objects.requireNonNull((SdkModule) holder.getSdkComponent());
    SearchTextSource searchSource = SearchTextUtils.createSource();
    fragment.presenter = new ThemesRootPresenter(routeContent, searchSource);
  }
}
