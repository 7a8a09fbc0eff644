/*
 * Per-activity object graph, built for one MainAppActivity from the app component. The constructor
 * creates one factory provider per fragment type, plus the pieces shared within the activity:
 * error handler, data repository and home presenter factory. inject() fills the activity's fields.
 * createInjectorMap maps each injectable class to its provider, and the fragment factories read
 * this component's public fields when they build their injectors.
 */
package app.injection;

import androidx.fragment.app.FragmentManager;

import app.activation3.ClockProvider;
import app.activation3.ComponentEntryProvider;
import app.activation3.ComponentValueProvider;
import app.activation3.SdkCoreProvider;
import app.home.HomeFragment;
import app.home.HomePresenterFactory;
import app.home.HomeScreenEntry;
import app.home.ViewModelProviderFactory;
import app.themes.ThemesFragment2;
import app.themes.ThemesNavigator;
import app.ui.LinkOpener;
import app.ui.ModuleProviderSwitchFactory;
import app.ui.ToastPresenter;
import app.ui2.Configuration;
import app.ui2.NewsApiClientProvider;
import app.wallpaper.WallpaperFragment;
import app.stickers.StickerPacksFragment;
import app.wallpapers.ui.KeyboardFragment;
import activation.ActivationFactory;
import com.calsara.keyboard.features.mainApp.MainAppActivity;
import com.calsara.keyboard.features.mainApp.themes.themes.ThemesFragment;
import kotlin.collections.CollectionsKt;
import dagger.internal.DaggerCollections;
import db.DataRepository;
import errors.ErrorMessageProvider;
import errors.ErrorPresenter;
import fragments.FragmentNavigationCommand;
import injector.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import navbar.NavbarItem;
import scope.ScopedProviderFactory;
import keyboard.themepicker.ThemePickerFragment;
import provider.Provider;
import stickers.StickerPackFragment;
import core.ScreenType;
import core.Navigator;
import core.ThemeTab;
import wallpaper.WallpaperSetDialog;

import java.util.Collections;
import java.util.Map;

public final class MainAppActivityComponent implements AndroidInjector {

  public final MainAppActivityComponent self = this;
  /**
   * The activity this graph belongs to; injectors also assign it to fragments as their toolbar.
   */
  public final MainAppActivity activity;
  public final AppComponent appComponent;
  public HomeSubcomponentFactoryProvider homeProvider;
  public ThemesFactoryProvider themesProvider;
  public KeyboardFactoryProvider keyboardProvider;
  public WallpaperFactoryProvider wallpaperProvider;
  public ShopFactoryProvider shopProvider;
  public ThemesFragmentFactoryProvider themesFragmentProvider;
  public StickersFactoryProvider stickersProvider;
  public SettingsFactoryProvider settingsProvider;



  public ProfileFactoryProvider profileProvider;
  public ModuleProviderSwitchFactory providerSwitch;
  public ActivationFactory activationRepository;
  public ScopedProviderFactory errorHandler;
  public ModuleProviderSwitchFactory clockProviderSwitch;
  public NewsApiClientProvider newsRepository;
  public DataRepository dataRepository;
  public HomePresenterFactory homeViewModelFactory;

  public MainAppActivityComponent(AppComponent appComponent, MainAppActivity activity) {

    this.appComponent = appComponent;
    this.activity = activity;

    this.homeProvider = new HomeSubcomponentFactoryProvider(this);
    this.themesProvider = new ThemesFactoryProvider(this);
    this.keyboardProvider = new KeyboardFactoryProvider(this);
    this.wallpaperProvider = new WallpaperFactoryProvider(this);
    this.shopProvider = new ShopFactoryProvider(this);
    this.themesFragmentProvider = new ThemesFragmentFactoryProvider(this);
    this.stickersProvider = new StickersFactoryProvider(this);
    this.settingsProvider = new SettingsFactoryProvider(this);
    this.profileProvider = new ProfileFactoryProvider(this);
    // Order matters here. errorHandler needs providerSwitch and activationRepository.
    // homeViewModelFactory needs errorHandler, clockProviderSwitch and dataRepository. Each is
    // built after what it reads.
    this.providerSwitch = ModuleProviderSwitchFactory.create(appComponent.contextModule, appComponent.handlerProvider);
    this.activationRepository = ActivationFactory.create(appComponent.contextModule);
    this.errorHandler = ScopedProviderFactory.create(providerSwitch, activationRepository);
    this.clockProviderSwitch = new ModuleProviderSwitchFactory(appComponent.contextModule, ClockProvider.InstanceHolder.INSTANCE, 0);
    // Reuses the app component's news client, so every activity shares the same one.
    this.newsRepository = appComponent.newsApiClientProvider;
    this.dataRepository = new DataRepository(newsRepository, ComponentEntryProvider.InstanceHolder.INSTANCE,
          ViewModelProviderFactory.InstanceHolder.INSTANCE, 0);
    this.homeViewModelFactory = new HomePresenterFactory(errorHandler, (eg.a_2) clockProviderSwitch, (eg.a_2) appComponent.dualProvider,
          (eg.a_2) appComponent.networkObserverProvider, dataRepository);
  }

  @Override
  public void inject(Object arg0) {
    MainAppActivity target = (MainAppActivity) arg0;
    // createFragmentFactories runs twice in this method, so navigator and screens hold separate
    // maps with separate entry objects for the same four screens.
    target.navigator = new Navigator(createFragmentFactories());
    // The configuration lists three screens in the order Home, Stickers, Themes; the Shop entry in
    // the screen map is not among them.
    target.configuration = new Configuration(CollectionsKt.listOf(ScreenType.Home, ScreenType.Stickers, ScreenType.Themes));
    target.androidInjector = createInjectorMap();
    target.screens = createFragmentFactories();
    target.eventSink = SdkCoreProvider.provideSdkCore();

  }

  /**
   * Builds a new Dagger dispatcher on each call. Each key is a class and each value is the
   * provider whose get() yields that class's factory; the dispatcher looks up an instance's class,
   * asks that factory for an injector and injects the instance. Provider names need not match
   * their keys, for example ThemePickerFragment maps to stickersProvider, which yields a
   * ProfileFragmentFactory; each factory's cast sets the class it accepts.
   */
  public final DispatchingAndroidInjector<Object> createInjectorMap() {
    Map<Class<?>, Provider<?>> injectorMap =
          DaggerCollections.newLinkedHashMapWithExpectedSize(10);
    injectorMap.put(MainAppActivity.class, (Provider) appComponent.mainAppActivityFactoryProvider);
    injectorMap.put(HomeFragment.class, (Provider) this.homeProvider);
    injectorMap.put(ThemesFragment2.class, (Provider) this.themesProvider);
    injectorMap.put(KeyboardFragment.class, (Provider) this.keyboardProvider);
    injectorMap.put(WallpaperFragment.class, (Provider) this.wallpaperProvider);
    injectorMap.put(WallpaperSetDialog.class, (Provider) this.shopProvider);
    injectorMap.put(ThemesFragment.class, (Provider) this.themesFragmentProvider);
    injectorMap.put(ThemePickerFragment.class, (Provider) this.stickersProvider);
    injectorMap.put(StickerPacksFragment.class, (Provider) this.settingsProvider);
    injectorMap.put(StickerPackFragment.class, (Provider) this.profileProvider);
    // With ten entries the empty branch is not taken here; the dispatcher gets a read-only map.
    Map classInjectors = injectorMap.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(injectorMap);
    Map stringInjectors = Collections.emptyMap();
    return dagger.android.DispatchingAndroidInjector_Factory.newInstance(classInjectors, stringInjectors);
  }

  public final FragmentManager getSupportFragmentManager2() {
    return activity.getSupportFragmentManager();
  }

  /**
   * Each call returns a new read-only map with four entries. Home, Themes and Stickers get objects
   * bound to the activity's support FragmentManager, while Shop gets a NavbarItem around a link
   * opener.
   */
  public final Map<ScreenType, ThemeTab> createFragmentFactories() {
    Map<ScreenType, ThemeTab> map = DaggerCollections.newLinkedHashMapWithExpectedSize(4);
    map.put(ScreenType.Home, new HomeScreenEntry(getSupportFragmentManager2()));
    map.put(ScreenType.Themes, new ThemesNavigator(getSupportFragmentManager2()));
    map.put(ScreenType.Stickers, new FragmentNavigationCommand(getSupportFragmentManager2()));
    LinkOpener opener2 = ComponentValueProvider.provideComponentValue();
    map.put(ScreenType.Shop, new NavbarItem(opener2));
    return map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map);
  }

  /**
   * Builds a new ErrorPresenter on each call from the application and handlerProvider.get(), so
   * the toast presenter gets whatever handler that provider returns.
   */
  public static ErrorPresenter createDispatchHelper(MainAppActivityComponent component) {
    AppComponent appComponent = component.appComponent;
    return new ErrorPresenter(new ToastPresenter(appComponent.application, appComponent.handlerProvider.get()),
          new ErrorMessageProvider(component.appComponent.application));
  }
}
