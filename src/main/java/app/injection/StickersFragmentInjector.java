/*
 * Sets a StickerPackFragment's toolbar to the hosting activity, its analytics to the SDK core and
 * its view-model factory to a new one that takes no arguments.
 */
package app.injection;

import app.activation3.SdkCoreProvider;
import injector.AndroidInjector;
import stickers.StickerPackFragment;
import stickers.StickerPackViewModel;

public final class StickersFragmentInjector implements AndroidInjector {

  public final MainAppActivityComponent component;

  public StickersFragmentInjector(MainAppActivityComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object arg0) {
    StickerPackFragment target = (StickerPackFragment) arg0;
    target.mainAppToolbar = component.activity;
    target.analytics = SdkCoreProvider.provideSdkCore();
    target.viewModelFactory = new StickerPackViewModel.ViewModelFactory();
  }
}
