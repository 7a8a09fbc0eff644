/*
 * Holds the application-wide object graph built from one Context and one MonetizationConfig. The
 * constructor wraps both as instance suppliers and creates factories in dependency order, passing
 * several through ScopedProvider.scope; most getters then delegate to those providers' get().
 * ActivityComponent, KeyboardComponent and the fragment injectors read its public fields, chiefly
 * context, ecAnalyticsProvider, pcPreferencesProvider and handlerProvider. Several methods, such
 * as getHandler, getSettings, createKeyboardStore and createOfflineInterceptor, build a new object
 * on every call instead of reusing one.
 */
package app.di;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import analytics.ComponentFactory;
import analytics.SdkComponentFactory;
import analytics.SdkServiceFactory;
import analytics.SingletonProvider;
import app.analytics.datadog.DatadogReporter;
import app.debug.CrashReportHandler;
import app.analytics2.AnalyticsSink;
import app.notify.PushNotificationsPlugin;
import app.ui2.ItemsFilter;
import app.activation3.SchedulerProvider;
import app.analytics2.EventsProvider;
import app.coroutines.IoDispatcher;
import app.di.internal.InstanceFactory;
import app.di.internal.ScopedProvider;
import app.di.provider.Provider;
import app.keyboard.factory.MonetizationConfig;
import app.keyboard.state.InputMethodState;
import app.network.observer.NetworkObserver;
import app.settings.RuntimeSettings;
import app.jalbedor.GarmeRiaStyles;
import app.theme.ThemeRepository;
import app.theme2.ConstantProvider;
import app.theme2.DependencyProvider;
import app.theme2.ModuleProvider;
import app.theme3.KeyStyles;
import toolbar.ToolbarStyles;
import app.theme3.SolidBackgroundProvider;
import app.theme3.ThemeColorProvider;
import app.ui.DualProvider;
import app.ui.Initializer;
import app.ui.LinkOpener;
import app.ui.OfflineInterceptor;
import app.vibes.VibesSyncStatusContent;
import activation2.KeyboardSettingsLauncher;
import activation2.KeyboardSettingsProvider;
import benefits.ActivationLauncher;
import news.NewsLinkProvider;
import dependencies.DependenciesContainer;

import org.joda.time.DateTime;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public final class AppComponent implements AppHolder, DependenciesContainer {
    public final MonetizationConfig appModule;
    public final Context context;
    public final AppComponent self;

    public Provider<VibesSyncStatusContent> fdProvider;
    /**
     * Despite its name, this wraps the application Context, not a Handler, and it is the first
     * argument of most factories below.
     */
    public InstanceFactory handlerProvider;
    public Provider<LinkOpener> rdProvider;
    public Provider<KeyboardSettingsLauncher> ybProvider;
    /**
     * Wraps appModule, the MonetizationConfig, and is passed only to fcStateProvider.
     */
    public InstanceFactory contextProvider;
    public SdkServiceFactory fcStateProvider;
    public ComponentFactory fcRepositoryProvider;
    public SdkComponentFactory fcCommandProvider;
    public Provider<AnalyticsSink> ecAnalyticsProvider;
    public DependencyProvider qcLoaderProvider;
    public ModuleProvider qcFirstStoreProvider;
    public ModuleProvider qcSecondStoreProvider;
    public Provider<ThemeRepository> pcPreferencesProvider;
    public Provider<NetworkObserver> vdBusProvider;
    public DatadogReporter gcReporterProvider;
    public Provider<IoDispatcher> ijFirstProvider;
    public Provider<IoDispatcher> ijSecondProvider;
    /**
     * Created once per component; getExecutor returns this same instance to every caller.
     */
    private final DependenciesContainer.Executor executor = new DependenciesContainer.Executor();

    public AppComponent(Context context, MonetizationConfig appModule) {
        this.self = this;

        this.context = context;
        this.appModule = appModule;

        fdProvider = ScopedProvider.scope(SessionProvider.SessionProviderHolder.instance);
        // Must be assigned before the factories on the following lines read it; assigning it later
        // would hand them null.
        handlerProvider = (InstanceFactory) InstanceFactory.of(context);
        rdProvider = ScopedProvider.scope(new NewsLinkProvider(this.handlerProvider, 4));
        ybProvider = ScopedProvider.scope(new KeyboardSettingsProvider(this.handlerProvider, 0));
        contextProvider = (InstanceFactory) InstanceFactory.of(appModule);
        fcStateProvider = new SdkServiceFactory(this.handlerProvider, this.contextProvider, 0);
        fcRepositoryProvider = new ComponentFactory(this.handlerProvider, 0);

        // The raw SdkComponentFactory is stored in fcCommandProvider from inside the argument,
        // while its scoped wrapper becomes ecAnalyticsProvider. It depends on fcStateProvider and
        // fcRepositoryProvider, which are created just above.
        ecAnalyticsProvider = ScopedProvider.scope(this.fcCommandProvider = new SdkComponentFactory(this.handlerProvider, this.fcStateProvider, this.fcRepositoryProvider, SingletonProvider.SingletonHolder.instance, EventsProvider.EventsProviderHolder.instance, HandlerProvider.HandlerProviderHolder.instance, 0));

        qcLoaderProvider = new DependencyProvider(this.handlerProvider, 0);
        // The theme chain runs from qcLoaderProvider to qcFirstStoreProvider to
        // qcSecondStoreProvider, whose scoped wrapper is pcPreferencesProvider; each step needs
        // the one before it.
        qcFirstStoreProvider = new ModuleProvider(this.handlerProvider, this.qcLoaderProvider, ThrottledSenderProvider.ThrottledSenderProviderHolder.instance, 0);
        pcPreferencesProvider = ScopedProvider.scope(this.qcSecondStoreProvider = new ModuleProvider(this.handlerProvider, this.qcFirstStoreProvider, ConstantProvider.InstanceHolder.instance, 1));

        vdBusProvider = ScopedProvider.scope(new ContextHandlerProvider(this.handlerProvider));
        // Takes ecAnalyticsProvider, so it has to come after the analytics provider is built.
        gcReporterProvider = new DatadogReporter(this.ecAnalyticsProvider, this.handlerProvider, 0);
        // ijFirstProvider is backed by SecondaryStateProvider, and ijSecondProvider by
        // TertiaryStateProvider.
        ijFirstProvider = ScopedProvider.scope(SecondaryStateProvider.SecondaryStateProviderHolder.instance);
        ijSecondProvider = ScopedProvider.scope(TertiaryStateProvider.TertiaryStateProviderHolder.instance);

    }
    @Override
    public void initialize() {
        // Reading this static field makes the JVM initialize the ActivationLauncher class if that
        // has not happened yet.
        ActivationLauncher activationLauncher = ActivationLauncher.instance;

    }
    @Override
    public MonetizationConfig getMonetizationConfig() {
         return  this.appModule;
    }
    @Override
    public VibesSyncStatusContent getVibesSyncStatus(){
       return this.fdProvider.get();
    }
    @Override
    public LinkOpener getLinkOpener() {
        return  this.rdProvider.get();
    }
    @Override
    public NetworkObserver getNetworkObserver(){
         return  this.vdBusProvider.get();
    }
    @Override
    public Handler getHandler(){
        // Each call creates a new Handler bound to the main looper, so two calls never return the
        // same object.
        return new Handler(Looper.getMainLooper());
    }
    /**
     * The uncaught-exception logger reports through the same handler as logged errors.
     */
    public CrashReportHandler getCrashLogger() {
        return CrashReportHandler.INSTANCE;
    }
    @Override
    public AnalyticsSink getAnalyticsSink() {
        return this.ecAnalyticsProvider.get();
    }
    /**
     * The IO dispatcher held by ijFirstProvider.
     */
    public kotlinx.coroutines.CoroutineDispatcher getIoDispatcher() {
        // Because ijFirstProvider wraps SecondaryStateProvider, the dispatcher comes from
        // MessageViewHolder.Companion.current().secondaryDispatcher.
        return this.ijFirstProvider.get().getDispatcher();
    }
    @Override
    public OfflineInterceptor createOfflineInterceptor() {
        // Each call wraps the NetworkObserver from vdBusProvider, a NetworkState built by
        // ContextHandlerProvider, in a new interceptor.
        return new OfflineInterceptor(this.vdBusProvider.get());
    }
    @Override
    public Context getContext() {

        return this.context;
    }
    @Override
    public RuntimeSettings getSettings(){
         // Every call returns a new settings object with mode 1, so changes one caller makes never
         // reach later callers.
         RuntimeSettings settings = new RuntimeSettings();
         settings.mode = 1;
         return settings;
    }
    @Override
    public DependenciesContainer.Executor getExecutor() {
        return this.executor;
    }
    @Override
    public ThemeRepository getPrefs() {
        // getPrefs and getThemeRepository both return pcPreferencesProvider.get(), so they are
        // interchangeable.
        return this.pcPreferencesProvider.get();
    }
    @Override
    public ThemeRepository getThemeRepository(){
        return this.pcPreferencesProvider.get();
    }
    public KeyStyles createAnalyticsTracker() {
        // Builds KeyStyles from the context, the theme repository and a fresh
        // SolidBackgroundProvider.
        return new KeyStyles(this.context, this.pcPreferencesProvider.get(), createKeyboardStore());
    }
    /**
     * Builds a GarmeRiaStyles; each call also creates its own background provider.
     */
    public GarmeRiaStyles createSessionStore() { return new GarmeRiaStyles(createKeyboardStore(), this.pcPreferencesProvider.get(), this.context); }
    /**
     * The toolbar's theme; each call also creates its own background provider.
     */
    public ToolbarStyles toolbarTheme() { return new ToolbarStyles(this.pcPreferencesProvider.get(), createKeyboardStore(), this.context); }
    /**
     * Returns a new SolidBackgroundProvider per call. createAnalyticsTracker, createSessionStore,
     * toolbarTheme and KeyboardComponent.createController all go through here, so none of them
     * share one.
     */
    public SolidBackgroundProvider createKeyboardStore() {
        return new SolidBackgroundProvider(this.pcPreferencesProvider.get());
    }
    @Override
    public DateTime currentTime() {
        // Joda's no-argument DateTime is the current instant in the default time zone, read fresh
        // on each call.
        return new DateTime();
    }
    @Override
    public DualProvider createDualProvider(){
        // Returns a new SchedulerProvider on every call.
        return new SchedulerProvider();
    }
    @Override
    public ThemeColorProvider createThemeColorProvider() {
        return new ThemeColorProvider(this.pcPreferencesProvider.get(), this.context);
    }
    /**
     * Static and given the component explicitly. ClipboardMembersInjector, InputMembersInjector
     * and ModelMembersInjector all call it, and each gets a new InputMethodState with the app
     * context and the analytics sink.
     */
    public static InputMethodState buildUtilsConfig(AppComponent appComponent) {
        return new InputMethodState(appComponent.context, appComponent.ecAnalyticsProvider.get());
    }
    /**
     * The keyboard graph's plugins: the ready-callback holder of the main app and the clearing of
     * notifications on it; AppInitializer runs these before the main-app graph's plugins.
     */
    public Set<Initializer> keyboardPlugins() {
        // LinkedHashSet keeps insertion order, so ItemsFilter is iterated before
        // PushNotificationsPlugin; both plugins and the set are new on each call.
        return new LinkedHashSet<Initializer>(Arrays.asList(new ItemsFilter(), new PushNotificationsPlugin(this.context)));
    }

}
