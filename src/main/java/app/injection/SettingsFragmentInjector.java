/*
 * Sets a StickerPacksFragment's error presenter, analytics, toolbar and view-model factory.
 */
package app.injection;

import app.activation3.SdkCoreProvider;
import app.stickers.StickerPacksFragment;
import app.stickers.StickerPacksListViewModel;
import errorview.FullScreenErrorPresenter;
import injector.AndroidInjector;

public final class SettingsFragmentInjector implements AndroidInjector {

  public final AppComponent appComponent;

  public final MainAppActivityComponent component;

  public SettingsFragmentInjector(AppComponent appComponent, MainAppActivityComponent component) {
    this.appComponent = appComponent;
    this.component = component;
  }

  @Override
  public void inject(Object arg0) {
    StickerPacksFragment target = (StickerPacksFragment) arg0;

    target.fullScreenErrorPresenter = new FullScreenErrorPresenter(6);
    target.analytics = SdkCoreProvider.provideSdkCore();
    target.mainAppToolbar = component.activity;
    // The factory takes the application and the bus from the app component's shared provider, so
    // every sticker-packs screen draws from the same provider.
    target.viewModelFactory = new StickerPacksListViewModel.StickerPacksListViewModelFactory(appComponent.application, appComponent.stickerEventBusProvider.get());
  }
}
