/*
 * Builds the injector for StickerPacksFragment, reached through SettingsFactoryProvider: create()
 * rejects null or any other type, then returns a new SettingsFragmentInjector over both
 * components.
 */
package app.injection;

import app.stickers.StickerPacksFragment;
import injector.AndroidInjector;

import java.util.Objects;

public final class SettingsFragmentFactory implements AndroidInjector.Factory {

  public final AppComponent appComponent;

  public final MainAppActivityComponent component;

  public SettingsFragmentFactory(AppComponent appComponent, MainAppActivityComponent component) {
    this.appComponent = appComponent;
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object arg0) {
    Objects.requireNonNull((StickerPacksFragment) arg0);
    return new SettingsFragmentInjector(appComponent, component);
  }
}
