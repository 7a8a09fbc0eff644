/*
 * Builds the injector for StickerPackFragment, reached through ProfileFactoryProvider: create()
 * rejects null or any other type, then returns a new StickersFragmentInjector that needs only the
 * activity component.
 */
package app.injection;

import injector.AndroidInjector;
import stickers.StickerPackFragment;

import java.util.Objects;

public final class StickersFragmentFactory implements AndroidInjector.Factory {

  public final AppComponent appComponent;

  public final MainAppActivityComponent component;

  public StickersFragmentFactory(AppComponent appComponent, MainAppActivityComponent component) {
    this.appComponent = appComponent;
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object arg0) {
    Objects.requireNonNull((StickerPackFragment) arg0);
    return new StickersFragmentInjector(component);
  }
}
