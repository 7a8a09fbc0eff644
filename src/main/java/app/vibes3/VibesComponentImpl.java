/*
 * Wires the object graph behind the gifs, stickers and emoji keyboard screens using Dagger's
 * internal factory helpers. The constructor turns getters of AppComponents and ToolbarHost into
 * providers through the nested adapter classes, then builds factories in dependency order, sharing
 * adapters such as editorProvider and contextProvider across all three features. Presenter
 * providers are memoized with DoubleCheck, and each feature's session is reached through a
 * DelegateFactory that its presenter factory receives before the session factory exists, which
 * breaks the presenter and session cycle. The three overridden getters then hand out the emoji
 * bank, repository and presenter providers.
 */
package app.vibes3;

import android.content.Context;
import android.os.Handler;

import activation.ActivationFactory;

import app.analytics2.EventTracker;
import app.analytics2.AnalyticsSink;

import com.qualeren.keyboard.framework.vibes.internal.vibes.stickers.StickerManagerFactory;
import com.qualeren.keyboard.framework.vibes.internal.vibes.stickers.StickerSessionFactory;
import com.qualeren.keyboard.framework.vibes.internal.vibes.stickers.StickersButton;
import com.qualeren.sdk.Vibe;

import analytics.ComponentFactory;

import app.theme3.ThemeColorProvider;
import app.theme3.ProviderSwitchFactory;
import app.ui.DualProvider;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import app.search.SearchDrawableProvider;

import emoji.EmojiPickerFactory;
import emoji.EmojiPickerModule;
import app.vibes4.EmojiBank;
import app.vibes4.EmojiRepository;
import emoji.EmojiRouteFactory;
import emoji.EmojiServiceFactory;
import emoji.EmojiSessionFactory;
import emoji.EmojiStore;
import app.vibes4.EmojiView;

import gifs.GifsProvider;
import gifs.GifsSessionFactory;

import ime.AppComponents;

import java.util.Objects;

import javax.inject.Provider;

import app.keyboard.factory.Editor;
import app.keyboard.factory.ServiceFactory;
import app.keyboard.factory.LifecycleOwner;
import app.keyboard.factory.Navigator;
import app.keyboard.factory.Toolbar2;
import app.keyboard.factory.ToolbarController;
import app.keyboard.factory.ToolbarHost;
import app.keyboard.factory.ViewsHandler;

import app.theme2.ModuleProvider;

import app.network.observer.NetworkObserver;

import news.CaseProviderFactory;

import app.theme.ThemeRepository;

import scope.ScopedProviderFactory;

import vibes.BaseVibesSearchPresenter;

import app.ui.ModuleProviderSwitchFactory;

import app.vibes2.VibeRepository;

import app.vibes.VibesSyncStatusContent;

import app.vibes.SdkProviderFactory;
import app.vibes.ContextBoundFactory;
import app.vibes.CoordinatorFactory;
import app.vibes.InteractorFactory;
import app.vibes.PresenterFactory;
import app.vibes.ScreenFactory;
import app.vibes.SessionFactory;
import vibes.gifs.GifsButton;
import app.vibes.VibeView;

import eg.InstanceProvider;

/**
 * Fields hold the providers and factories of the graph rather than resolved objects; within this
 * class they are written only by the constructor.
 */
public final class VibesComponentImpl implements KeyboardPresenterFactory {
    public EditorProvider editorProvider;
    public LifecycleOwnerProvider lifecycleOwnerProvider;
    public ContextProvider contextProvider;
    public ComponentFactory mainComponentFactory;
    public ToolbarProvider toolbarProvider;
    public StateProvider stateProvider;
    public NavigatorProvider navigatorProvider;
    public HandlerProvider handlerProvider;
    public ModuleProviderSwitchFactory moduleProviderSwitchFactory;
    public ActivationFactory activationFactory;
    public ScopedProviderFactory scopedProviderFactory;
    public ViewsHandlerProvider viewsHandlerProvider;
    public DelegateFactory<GifsButton> gifsSessionDelegate;
    public SettingsProvider settingsProvider;
    public ComponentFactory settingsComponentFactory;
    public Provider<SearchDrawableProvider> searchDrawableProvider;
    public InstanceFactory vibeRepositoryFactory;
    public CaseProviderFactory caseProviderFactory;
    public SdkProviderFactory sdkProviderFactory;
    public KeyboardAnalyticsProvider keyboardAnalyticsProvider;
    public ScreenFactory vibeSender;
    public SessionFactory vibeCategoryFactory;
    public ProviderSwitchFactory handlerDualProvider;
    public ContentCacheProvider contentCacheProvider;
    public InteractorFactory vibeLoaderFactory;
    public ContextBoundFactory vibeListFactory;
    public app.vibes.ServiceFactory vibeSearchFactory;
    public CoordinatorFactory vibeTrendingFactory;
    public PresenterFactory vibeResultsFactory;
    public NetworkObserverProvider networkObserverProvider;
    public EventTrackerProvider eventTrackerProvider;
    public GifsProvider gifsProvider;
    public Provider<BaseVibesSearchPresenter<Vibe, VibeView>> gifsPresenterProvider;
    public SyncStatusContentProvider syncStatusContentProvider;
    public CaseProviderFactory stickerCaseProviderFactory;
    public DelegateFactory<StickersButton> stickerSessionDelegate;
    public StickerManagerFactory stickerManagerFactory;
    public Provider<BaseVibesSearchPresenter<Vibe, VibeView>> stickersPresenterProvider;
    public ServiceFactory stickerKeyboardServiceFactory;
    public DelegateFactory emojiSessionDelegate;
    public InstanceFactory emojiRepositoryFactory;
    public EmojiStore emojiStore;
    public ServiceFactory emojiKeyboardServiceFactory;
    public ProviderSwitchFactory emojiKeyboardDualProvider;
    public EmojiServiceFactory emojiServiceFactory;
    public ProviderSwitchFactory emojiServiceDualProvider;
    public EmojiRouteFactory emojiRouteFactory;
    public EmojiPickerModule emojiPickerModule;
    public EmojiPickerFactory emojiPickerFactory;
    public Provider<BaseVibesSearchPresenter<EmojiRepository.Emoji, EmojiView>> emojiPresenterProvider;
    public ComponentFactory auxComponentFactory;

    /**
     * The nested adapters only store components or toolbarHost, and their getters run when some
     * get() is called, so a host getter that returns null fails at that first use with a
     * NullPointerException, not here.
     */
    public VibesComponentImpl(
                AppComponents components,
                ToolbarHost toolbarHost,
                VibeRepository repository,
                EmojiRepository emojiRepository) {
        // Fields are assigned in dependency order: each constructor below receives the value its
        // argument fields hold at that moment, so moving a line above a field it reads would pass
        // null into that factory.
        this.editorProvider = new EditorProvider(toolbarHost);
        this.lifecycleOwnerProvider = new LifecycleOwnerProvider(toolbarHost);
        this.contextProvider = new ContextProvider(components);
        this.mainComponentFactory = new ComponentFactory(this.contextProvider, 3);
        this.toolbarProvider = new ToolbarProvider(toolbarHost);
        this.stateProvider = new StateProvider(components);
        this.navigatorProvider = new NavigatorProvider(toolbarHost);
        this.handlerProvider = new HandlerProvider(components);
        this.moduleProviderSwitchFactory = ModuleProviderSwitchFactory.create(this.contextProvider, this.handlerProvider);
        this.activationFactory = ActivationFactory.create(this.contextProvider);
        this.scopedProviderFactory = ScopedProviderFactory.create(this.moduleProviderSwitchFactory, this.activationFactory);
        this.viewsHandlerProvider = new ViewsHandlerProvider(toolbarHost);
        // Created empty so GifsProvider can take it before GifsSessionFactory exists, since that
        // session factory in turn needs gifsPresenterProvider; in Dagger, get() on a
        // DelegateFactory throws IllegalStateException until setDelegate has run, and a second
        // setDelegate on it also throws.
        this.gifsSessionDelegate = new DelegateFactory<>();
        this.settingsProvider = new SettingsProvider(components);
        this.settingsComponentFactory = ComponentFactory.of(this.settingsProvider);
        // DoubleCheck makes this lazy and memoized: the ModuleProvider is asked once, on first
        // get(), under a lock, and that one SearchDrawableProvider then reaches every factory
        // below that takes searchDrawableProvider.
        this.searchDrawableProvider = DoubleCheck.provider(
                new ModuleProvider(this.settingsProvider, this.contextProvider, this.settingsComponentFactory, 2));
        // InstanceFactory.create rejects a null repository right here, and each get() returns this
        // same repository object; the cast narrows Dagger's declared Factory return type.
        this.vibeRepositoryFactory = (InstanceFactory) InstanceFactory.create(repository);
        this.caseProviderFactory = new CaseProviderFactory(this.contextProvider, 2);
        this.sdkProviderFactory = new SdkProviderFactory(this.contextProvider, 0);
        this.keyboardAnalyticsProvider = new KeyboardAnalyticsProvider(toolbarHost);
        // vibeSender, vibeSearchFactory and vibeResultsFactory are built once and passed to both
        // the gifs and the stickers graph, so a change to any of them affects both screens.
        this.vibeSender = new ScreenFactory(this.editorProvider, this.caseProviderFactory, this.sdkProviderFactory,
                this.keyboardAnalyticsProvider);
        this.vibeCategoryFactory = new SessionFactory(this.searchDrawableProvider);
        // Shared by vibeListFactory and emojiServiceFactory below, so the vibes list and the emoji
        // service get their handler-based provider from the same factory object.
        this.handlerDualProvider = new ProviderSwitchFactory(this.handlerProvider, this.contextProvider, 2);
        this.contentCacheProvider = new ContentCacheProvider(components);
        this.vibeLoaderFactory = new InteractorFactory(this.searchDrawableProvider);
        this.vibeListFactory = new ContextBoundFactory(this.contextProvider, this.viewsHandlerProvider, this.editorProvider,
                this.searchDrawableProvider, this.settingsComponentFactory, this.handlerProvider,
                this.handlerDualProvider, this.contentCacheProvider, this.vibeLoaderFactory);
        this.vibeSearchFactory = new app.vibes.ServiceFactory(this.contextProvider, this.viewsHandlerProvider,
                this.vibeCategoryFactory, this.vibeListFactory);
        this.vibeTrendingFactory = new CoordinatorFactory(this.searchDrawableProvider);
        this.vibeResultsFactory = new PresenterFactory(this.viewsHandlerProvider, this.vibeListFactory,
                this.contextProvider, this.searchDrawableProvider, this.settingsComponentFactory,
                this.vibeTrendingFactory);
        this.networkObserverProvider = new NetworkObserverProvider(components);
        this.eventTrackerProvider = new EventTrackerProvider(components);
        // Differs from the StickerManagerFactory below by also taking networkObserverProvider and
        // by taking mainComponentFactory where stickers take stickerCaseProviderFactory.
        this.gifsProvider = new GifsProvider(this.contextProvider, this.toolbarProvider, this.editorProvider,
                this.lifecycleOwnerProvider, this.stateProvider, this.navigatorProvider, this.scopedProviderFactory,
                this.viewsHandlerProvider, this.gifsSessionDelegate, this.searchDrawableProvider,
                this.vibeRepositoryFactory, this.mainComponentFactory, this.vibeSender, this.vibeSearchFactory,
                this.vibeResultsFactory, this.networkObserverProvider, this.eventTrackerProvider);
        // Memoized, so one gifs presenter is built on first use and the same instance reaches
        // GifsSessionFactory and any other caller of gifsPresenterProvider.
        this.gifsPresenterProvider = DoubleCheck.provider(this.gifsProvider);
        this.syncStatusContentProvider = new SyncStatusContentProvider(components);
        // The delegate was handed out above; bind it now that its target exists.
        DelegateFactory.setDelegate(this.gifsSessionDelegate, DoubleCheck.provider(
                new GifsSessionFactory(this.editorProvider, this.lifecycleOwnerProvider, this.mainComponentFactory,
                        this.gifsPresenterProvider, this.navigatorProvider, this.syncStatusContentProvider)));
        // A second CaseProviderFactory, separate from caseProviderFactory, which stands in for
        // mainComponentFactory in both the sticker manager and the sticker session.
        this.stickerCaseProviderFactory = new CaseProviderFactory(this.contextProvider, 3);
        // Same cycle as gifs: StickerManagerFactory receives this empty delegate, which is bound
        // further down once the memoized stickersPresenterProvider exists.
        this.stickerSessionDelegate = new DelegateFactory<>();
        this.stickerManagerFactory = new StickerManagerFactory(this.contextProvider, this.toolbarProvider,
                this.editorProvider, this.lifecycleOwnerProvider, this.stateProvider, this.navigatorProvider,
                this.scopedProviderFactory, this.viewsHandlerProvider, this.stickerSessionDelegate,
                this.searchDrawableProvider, this.vibeRepositoryFactory, this.stickerCaseProviderFactory,
                this.vibeSender, this.vibeSearchFactory, this.vibeResultsFactory, this.eventTrackerProvider);
        this.stickersPresenterProvider = DoubleCheck.provider(this.stickerManagerFactory);
        this.stickerKeyboardServiceFactory = new ServiceFactory(this.lifecycleOwnerProvider,
                this.stateProvider, this.contextProvider, 0);
        // Unlike the gifs session, the sticker session also takes vibeRepositoryFactory,
        // stateProvider and stickerKeyboardServiceFactory, and takes no syncStatusContentProvider.
        DelegateFactory.setDelegate(this.stickerSessionDelegate, DoubleCheck.provider(
                new StickerSessionFactory(this.editorProvider, this.lifecycleOwnerProvider,
                        this.stickerCaseProviderFactory, this.stickersPresenterProvider, this.navigatorProvider,
                        this.vibeRepositoryFactory, this.stateProvider, this.stickerKeyboardServiceFactory)));
        // Emoji follows the same delegate pattern, but this delegate is raw-typed, so the compiler
        // does not check what type its bound target yields.
        this.emojiSessionDelegate = new DelegateFactory<>();
        // As with the vibe repository, a null emojiRepository is rejected here, and every get()
        // returns this one object to getEmojiRepo callers and to the emoji picker graph.
        this.emojiRepositoryFactory = (InstanceFactory) InstanceFactory.create(emojiRepository);
        // One EmojiStore object, created directly rather than through a provider, so
        // emojiServiceFactory and emojiRouteFactory both receive the same instance.
        this.emojiStore = new EmojiStore();
        this.emojiKeyboardServiceFactory = new ServiceFactory(this.contextProvider, this.settingsProvider,
                this.settingsComponentFactory, 3);
        this.emojiKeyboardDualProvider = new ProviderSwitchFactory(this.contextProvider, this.emojiKeyboardServiceFactory, 0);
        this.emojiServiceFactory = new EmojiServiceFactory(this.contextProvider, this.viewsHandlerProvider,
                this.editorProvider, this.searchDrawableProvider, this.settingsComponentFactory,
                this.handlerProvider, this.handlerDualProvider, this.emojiStore, this.contentCacheProvider,
                this.emojiKeyboardDualProvider);
        // The emoji picker never receives emojiServiceFactory directly; it reaches it only through
        // this wrapper and through emojiRouteFactory.
        this.emojiServiceDualProvider = new ProviderSwitchFactory(this.viewsHandlerProvider, this.emojiServiceFactory, 1);
        this.emojiRouteFactory = new EmojiRouteFactory(this.contextProvider, this.viewsHandlerProvider,
                this.emojiServiceFactory, this.emojiStore, this.searchDrawableProvider,
                this.settingsComponentFactory);
        // Takes keyboardAnalyticsProvider, the EventTracker from toolbarHost, which vibeSender
        // also uses, rather than the AnalyticsSink behind eventTrackerProvider.
        this.emojiPickerModule = new EmojiPickerModule(this.editorProvider, this.emojiRepositoryFactory,
                this.keyboardAnalyticsProvider, 0);
        this.emojiPickerFactory = new EmojiPickerFactory(this.contextProvider, this.toolbarProvider,
                this.editorProvider, this.lifecycleOwnerProvider, this.stateProvider, this.navigatorProvider,
                this.scopedProviderFactory, this.viewsHandlerProvider, this.emojiSessionDelegate,
                this.searchDrawableProvider, this.emojiRepositoryFactory, this.emojiServiceDualProvider,
                this.emojiRouteFactory, this.emojiPickerModule, this.eventTrackerProvider);
        // Memoized, so the same emoji presenter instance goes to EmojiSessionFactory and is
        // returned by getEmojiScreen.
        this.emojiPresenterProvider = DoubleCheck.provider(this.emojiPickerFactory);
        DelegateFactory.setDelegate(this.emojiSessionDelegate, DoubleCheck.provider(
                new EmojiSessionFactory(this.editorProvider, this.emojiPresenterProvider, this.navigatorProvider,
                        this.lifecycleOwnerProvider)));
        // Built last and read only by getEmojiBank; it is handed out without a DoubleCheck
        // wrapper, so whether instances repeat depends on ComponentFactory alone.
        this.auxComponentFactory = new ComponentFactory(this.contextProvider, 2);
    }

    /** Case 2 of ComponentFactory: a new EmojiBank on every get(). */
    @Override
    public Provider<EmojiBank> getEmojiBank() {
        return this.auxComponentFactory;
    }

    /**
     * Returns the InstanceFactory built from the constructor's emojiRepository, the same object
     * the emoji picker graph receives.
     */
    @Override
    public Provider<EmojiRepository> getEmojiRepo() {
        return this.emojiRepositoryFactory;
    }

    /** The memoized emoji presenter, shown as the toolbar's controller. */
    @Override
    public Provider<ToolbarController> getEmojiScreen() {
        // The raw cast drops the generic check, so the memoized emoji presenter must be a
        // ToolbarController; otherwise callers fail with ClassCastException when they use the
        // value, not here.
        return (Provider) this.emojiPresenterProvider;
    }

    /**
     * Adapts AppComponents.getVibesSyncStatus into a Provider; nothing is cached, so each get()
     * calls the getter again, and a null result throws NullPointerException with the message below
     * instead of reaching GifsSessionFactory.
     */
    public static final class SyncStatusContentProvider implements Provider {
        public final AppComponents components;

        public SyncStatusContentProvider(AppComponents components) {
            this.components = components;
        }

        @Override
        public final Object get() {
            VibesSyncStatusContent content = components.getVibesSyncStatus();
            Objects.requireNonNull(content, "Cannot return null from a non-@Nullable component method");
            return content;
        }
    }

    /**
     * Same adapter pattern for getAnalyticsSink; the AnalyticsSink it yields goes to the gifs,
     * stickers and emoji picker factories.
     */
    public static final class EventTrackerProvider implements Provider {
        public final AppComponents components;

        public EventTrackerProvider(AppComponents components) {
            this.components = components;
        }

        @Override
        public final Object get() {
            AnalyticsSink eventTracker = components.getAnalyticsSink();
            Objects.requireNonNull(eventTracker, "Cannot return null from a non-@Nullable component method");
            return eventTracker;
        }
    }

    /**
     * Adapts getNetworkObserver; among the factories built in the constructor only GifsProvider
     * takes it.
     */
    public static final class NetworkObserverProvider implements Provider {
        public final AppComponents components;

        public NetworkObserverProvider(AppComponents components) {
            this.components = components;
        }

        @Override
        public final Object get() {
            NetworkObserver networkObserver = components.getNetworkObserver();
            Objects.requireNonNull(networkObserver, "Cannot return null from a non-@Nullable component method");
            return networkObserver;
        }
    }

    /**
     * Yields the ThemeColorProvider from components.createThemeColorProvider(), requested again on
     * each get(); vibeListFactory and emojiServiceFactory receive it.
     */
    public static final class ContentCacheProvider implements Provider {
        public final AppComponents components;

        public ContentCacheProvider(AppComponents components) {
            this.components = components;
        }

        @Override
        public final Object get() {
            ThemeColorProvider contentCache = components.createThemeColorProvider();
            Objects.requireNonNull(contentCache, "Cannot return null from a non-@Nullable component method");
            return contentCache;
        }
    }

    /**
     * Reads the EventTracker from toolbarHost, not from components; vibeSender and
     * emojiPickerModule take it.
     */
    public static final class KeyboardAnalyticsProvider implements Provider {
        public final ToolbarHost toolbarHost;

        public KeyboardAnalyticsProvider(ToolbarHost toolbarHost) {
            this.toolbarHost = toolbarHost;
        }

        @Override
        public final Object get() {
            EventTracker keyboardAnalytics = toolbarHost.getKeyboardAnalytics();
            Objects.requireNonNull(keyboardAnalytics, "Cannot return null from a non-@Nullable component method");
            return keyboardAnalytics;
        }
    }

    /**
     * Yields the ThemeRepository from components; settingsComponentFactory, the memoized search
     * drawable ModuleProvider and emojiKeyboardServiceFactory are built on it.
     */
    public static final class SettingsProvider implements Provider {
        public final AppComponents components;

        public SettingsProvider(AppComponents components) {
            this.components = components;
        }

        @Override
        public final Object get() {
            ThemeRepository settings = components.getThemeRepository();
            Objects.requireNonNull(settings, "Cannot return null from a non-@Nullable component method");
            return settings;
        }
    }

    /**
     * Implements InstanceProvider rather than Provider and reads the ViewsHandler from toolbarHost
     * on each get().
     */
    public static final class ViewsHandlerProvider implements InstanceProvider {
        public final ToolbarHost toolbarHost;

        public ViewsHandlerProvider(ToolbarHost toolbarHost) {
            this.toolbarHost = toolbarHost;
        }

        @Override
        public final Object get() {
            ViewsHandler viewsHandler = toolbarHost.getViewsHandler();
            Objects.requireNonNull(viewsHandler, "Cannot return null from a non-@Nullable component method");
            return viewsHandler;
        }
    }

    /**
     * Yields the android Handler from components; moduleProviderSwitchFactory,
     * handlerDualProvider, vibeListFactory and emojiServiceFactory take it.
     */
    public static final class HandlerProvider implements InstanceProvider {
        public final AppComponents components;

        public HandlerProvider(AppComponents components) {
            this.components = components;
        }

        @Override
        public final Object get() {
            Handler handler = components.getHandler();
            Objects.requireNonNull(handler, "Cannot return null from a non-@Nullable component method");
            return handler;
        }
    }

    /**
     * Reads the Navigator from toolbarHost on each get(); all three presenter factories and all
     * three session factories take it.
     */
    public static final class NavigatorProvider implements Provider {
        public final ToolbarHost toolbarHost;

        public NavigatorProvider(ToolbarHost toolbarHost) {
            this.toolbarHost = toolbarHost;
        }

        @Override
        public final Object get() {
            Navigator navigator = toolbarHost.getNavigator();
            Objects.requireNonNull(navigator, "Cannot return null from a non-@Nullable component method");
            return navigator;
        }
    }

    /**
     * Yields the DualProvider from components.createDualProvider(); nothing here caches it, so
     * each get() calls that method again.
     */
    public static final class StateProvider implements Provider {
        public final AppComponents components;

        public StateProvider(AppComponents components) {
            this.components = components;
        }

        @Override
        public final Object get() {
            DualProvider keyboardState = components.createDualProvider();
            Objects.requireNonNull(keyboardState, "Cannot return null from a non-@Nullable component method");
            return keyboardState;
        }
    }

    /**
     * Reads the Toolbar2 from toolbarHost; the three presenter factories take it.
     */
    public static final class ToolbarProvider implements Provider {
        public final ToolbarHost toolbarHost;

        public ToolbarProvider(ToolbarHost toolbarHost) {
            this.toolbarHost = toolbarHost;
        }

        @Override
        public final Object get() {
            Toolbar2 toolbar = toolbarHost.getToolbar();
            Objects.requireNonNull(toolbar, "Cannot return null from a non-@Nullable component method");
            return toolbar;
        }
    }

    /**
     * Implements InstanceProvider and yields the Context from components; it is the first adapter
     * consumed, by mainComponentFactory, and nearly every later factory takes it too.
     */
    public static final class ContextProvider implements InstanceProvider {
        public final AppComponents components;

        public ContextProvider(AppComponents components) {
            this.components = components;
        }

        @Override
        public final Object get() {
            Context context = components.getContext();
            Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
            return context;
        }
    }

    /**
     * Reads the LifecycleOwner from toolbarHost on each get(); the presenter and session factories
     * of all three features take it.
     */
    public static final class LifecycleOwnerProvider implements Provider {
        public final ToolbarHost toolbarHost;

        public LifecycleOwnerProvider(ToolbarHost toolbarHost) {
            this.toolbarHost = toolbarHost;
        }

        @Override
        public final Object get() {
            LifecycleOwner lifecycleOwner = toolbarHost.getLifecycleOwner();
            Objects.requireNonNull(lifecycleOwner, "Cannot return null from a non-@Nullable component method");
            return lifecycleOwner;
        }
    }

    /**
     * Reads the Editor from toolbarHost on each get(); the first adapter the constructor creates,
     * shared by all three features.
     */
    public static final class EditorProvider implements Provider {
        public final ToolbarHost toolbarHost;

        public EditorProvider(ToolbarHost toolbarHost) {
            this.toolbarHost = toolbarHost;
        }

        @Override
        public final Object get() {
            Editor editor = toolbarHost.getEditor();
            Objects.requireNonNull(editor, "Cannot return null from a non-@Nullable component method");
            return editor;
        }
    }
}
