/*
 * Root object graph, built once from the application. The constructor creates the shared
 * providers, the repository and the context module, and stores them in public fields. Per-activity
 * components read those fields directly. inject(CalsaraApplication) installs a dispatcher whose
 * one entry maps MainAppActivity to mainAppActivityFactoryProvider. That provider builds a new
 * MainAppActivityComponent over this object for each activity, so every field must be set before
 * any activity is injected, and the constructor does that.
 */
package app.injection;

import android.os.Handler;

import app.activation3.ActivationInitializer;
import app.activation3.ActivationNotificationsInitializer;
import app.activation3.ApiClientProvider;
import app.activation3.ConfigFlagInitializer;
import app.activation3.FeatureFlagInitializer;
import app.activation3.MainActivityRegistrar;
import app.activation3.MainHandlerProvider;
import app.activation3.SdkCoreProvider;
import app.activation3.SimpleFactoryProvider;
import app.analytics.datadog.DatadogAnalyticsInitializer;
import app.debug.AppInitializer;
import app.di.AppHolder;
import app.ui.DualProvider;
import app.ui.Initializer;
import app.ui2.NewsApiClientProvider;
import com.calsara.keyboard.CalsaraApplication;
import com.calsara.keyboard.features.mainApp.MainAppActivity;
import com.calsara.keyboard.features.mainApp.core.repository.MainAppRepository;
import dagger.internal.SetBuilder;
import factory.ContextModule;
import factory.ProviderUtils;
import app.network.observer.NetworkObserver;
import provider.Provider;
import app.events.StickerEventBus;
import attribution.AttributionTracker;
import stickerevents.StickerEventBusProvider;

import java.util.Collections;
import java.util.Map;

public final class AppComponent {
  /**
   * Factories pass this reference on, for example MainAppActivityFactoryProvider hands it to each
   * MainAppActivityFactory it creates.
   */
  public final AppComponent self = this;
  public final CalsaraApplication application;
  public MainAppActivityFactoryProvider mainAppActivityFactoryProvider;
  public ContextModule contextModule;
  public Provider<Handler> handlerProvider;
  public Provider<DualProvider> dualProvider;
  public Provider<NetworkObserver> networkObserverProvider;
  public MainAppRepository repository;
  public NewsApiClientProvider newsApiClientProvider;
  public Provider<StickerEventBus> stickerEventBusProvider;

  public AppComponent(CalsaraApplication application) {

    this.application = application;


    // Takes this before the other fields are assigned; the provider reads the component only
    // later, inside get().
    this.mainAppActivityFactoryProvider = new MainAppActivityFactoryProvider(this);
    this.contextModule = (ContextModule) ContextModule.create(application);
    // Each singleton-wrapped provider is created once here and shared by every activity component
    // and injector that reads the field.
    this.handlerProvider = (Provider<Handler>) ProviderUtils.singleton(MainHandlerProvider.InstanceHolder.INSTANCE);
    this.dualProvider = (Provider<DualProvider>) ProviderUtils.singleton(SimpleFactoryProvider.InstanceHolder.INSTANCE);
    this.networkObserverProvider = (Provider<NetworkObserver>) ProviderUtils.singleton(ApiClientProvider.InstanceHolder.INSTANCE);
    this.repository = new MainAppRepository();
    // The repository is built first because the news client takes it; each activity component
    // reuses this one client as its newsRepository.
    this.newsApiClientProvider = new NewsApiClientProvider(repository);
    this.stickerEventBusProvider = (Provider<StickerEventBus>) ProviderUtils.singleton(StickerEventBusProvider.InstanceHolder.INSTANCE);
  }

  /**
   * Fills the initializer's plugins: the app's start-up steps, each built anew here.
   */
  public void inject(AppInitializer instance) {
    // The builder is sized for the seven initializers added below. The last two read from the
    // component stored in AppHolder rather than from this object, so that holder must already
    // return a component when this runs.
    instance.setPlugins(SetBuilder.<Initializer>newSetBuilder(7)
          .add(new ActivationInitializer(application, SdkCoreProvider.provideSdkCore()))
          .add(new ActivationNotificationsInitializer())
          .add(new ConfigFlagInitializer())
          .add(new FeatureFlagInitializer())
          .add(new MainActivityRegistrar())
          .add(new AttributionTracker(application, AppHolder.Companion.getComponent().getAnalyticsSink()))
          .add(new DatadogAnalyticsInitializer(AppHolder.Companion.getComponent().gcReporterProvider, application))
          .build());
  }

  /**
   * Fills the application's injector; only MainAppActivity is injected from this graph, and its
   * fragments from the activity's own injector.
   */
  public void inject(CalsaraApplication instance) {
    // A class with no entry in this map gets no injector from this graph.
    Map classInjectors = Collections.singletonMap(MainAppActivity.class, mainAppActivityFactoryProvider);
    Map stringInjectors = Collections.emptyMap();
    instance.androidInjector = dagger.android.DispatchingAndroidInjector_Factory.newInstance(classInjectors, stringInjectors);
  }

}
