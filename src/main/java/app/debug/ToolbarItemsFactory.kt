/*
 * Builds the keyboard toolbar for a ToolbarHost: eight buttons, each given dependencies from the
 * process-wide app component and from the host, returned in a Config with an empty plugin set.
 * AppInitializer installs this object as ToolbarConfig.defaultFactory, so it expects the component
 * holders to be filled already. Every invocation builds a fresh set of buttons and dependency
 * graphs and also replaces the global browser component. Within each button's section, providers
 * are wired by hand. Cached ones (DoubleCheck) share one instance across their consumers, while
 * plain Provider lambdas query the component or host again on every get().
 */
package app.debug

import app.keyboard.drawable.KeyboardDrawables
import app.keyboard.factory.NotificationCountHandler
import app.theme.ui.ThemeLoaderDrawables
import app.theme3.SolidBackgroundProvider
import app.themes.button.DefaultThemesModel
import app.themes.button.ThemesButtonPresenter
import app.themes.button.ThemesButtonPresenterImpl
import app.themes.button.ThemesButtonView
import app.themes.button.ThemesView
import app.ui.ToastPresenter
import app.vibes2.StickerLoader
import app.vibes2.ThemeLoader
import app.vibes3.KeyboardPresenterFactory
import catalog.ThemeListFactory
import clipboard.ClipboardToolbarButton
import com.calsara.keemojikeyboard.keyboard.R
import com.qualeren.keyboard.inputmethod.latin.settings.SettingsContract
import com.qualeren.keyboard.inputmethod.latin.settings.SettingsModel
import com.qualeren.keyboard.inputmethod.latin.settings.SettingsPresenter
import com.qualeren.keyboard.inputmethod.latin.settings.SettingsView
import com.qualeren.sdk.wallet.di.WalletServiceFactory
import common.ResourcesFactory
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import app.di.AppHolder
import di.CacheFactory
import di.DispatcherFactory
import di.ScopeFactory
import errors.ErrorMessageProvider
import errors.ErrorPresenter
import analytics.ComponentFactory
import app.theme2.DependencyProvider
import app.theme2.MixedServiceProvider
import app.theme2.ModuleProvider
import app.ui.ModuleProviderSwitchFactory
import ime.AppComponents
import javax.inject.Provider
import theme.picker.ThemePickerPresenterImpl
import app.tokens.SendIfNotBlank
import app.jalbedor.GarmeRiaStyles
import repository.ThemesRepositoryFactory
import sdk.SdkHolder
import searchbutton.SearchButton
import settings.toolbar.SettingsToolbarItem
import app.theme.ui.ThemesToolbarButton
import theme.picker.ThemePickerView
import themedata.ThemeDataFactory
import themes.ThemeCacheFactory
import themes.ThemesAnalyticsProvider
import logging.LoggingInterceptor
import chat.viewmodel.ChatViewModel
import com.jalbedor.garmeria.presentation.chat.ChatToolbarButton
import app.keyboard.factory.ReturnButton
import app.keyboard.factory.ToolbarConfig
import app.keyboard.factory.ToolbarHost
import app.collections.BrowserComponentHolder
import app.di.BrowserComponentImpl

object ToolbarItemsFactory : (ToolbarHost) -> ToolbarConfig.Config {
    override fun invoke(host: ToolbarHost): ToolbarConfig.Config {
        // Fails early when the app component has not been set up yet.
        AppComponents.ComponentHolder.privateInstance
        // Always empty, so the returned Config never carries plugins.
        val plugins = emptySet<Any>()

        // One keyboard presenter component is created per invocation and shared by the two loaders
        // that produce `gifs` and `stickers`.
        val vibesComponent = KeyboardPresenterFactory.create(host)
        // Local lazy delegates run at their first read, which is the setIconResource calls below.
        // Because stickers is read first, StickerLoader runs before ThemeLoader, and both run on
        // every invocation.
        val gifs by lazy { ThemeLoader(vibesComponent).invoke() }
        val stickers by lazy { StickerLoader(vibesComponent).invoke() }

        // Logo
        val logoComponents = AppComponents.ComponentHolder.privateInstance
        // Preconditions.checkNotNullFromComponent throws a NullPointerException when a component
        // method returns null; the same guard recurs for the component and host reads below.
        val pluginRegistry = Preconditions.checkNotNullFromComponent(logoComponents.getLinkOpener())
        val logo = ReturnButton(SendIfNotBlank("", pluginRegistry))
        // This is the only button given a content description, and unlike the seven others it gets
        // no icon resource.
        logo.contentDescription = "logo"

        // Stickers and GIFs
        stickers.setIconResource(R.drawable.mocha_kb_toolbar_items_repository_0_icon)
        gifs.setIconResource(R.drawable.mocha_kb_toolbar_items_repository_1_icon)

        // Chat (WalletServiceFactory's second constructor builds a ChatViewModel)
        val themesComponents = AppComponents.ComponentHolder.privateInstance
        // ff.b_2.b (DoubleCheck.provider) keeps the first get() result, so one scope and one
        // dispatcher serve the whole chat graph.
        val scope = ff.b_2.b(ScopeFactory.create())
        val dispatcher = ff.b_2.b(DispatcherFactory.create())
        // A plain provider: each get() asks the component for its context again rather than
        // caching the result.
        val themesContext = app.inject.Provider { Preconditions.checkNotNullFromComponent(themesComponents.getContext()) }
        val themesPreferences = Provider { LoggingInterceptor() }
        // preferencesStore feeds themePlugins, which feeds themeList; each cached provider keeps
        // its first instance, so stateRepository sees a single chain.
        val preferencesStore = DoubleCheck.provider(ComponentFactory(themesPreferences, 8))
        val themeData = DoubleCheck.provider(ThemeDataFactory.create())
        val themePlugins = DoubleCheck.provider(ModuleProviderSwitchFactory(preferencesStore, themeData, 5))
        val themeList = DoubleCheck.provider(ThemeListFactory(themePlugins, 9))
        val themesAnalyticsProvider = ThemesAnalyticsProvider(themesComponents)
        // themesState is not wrapped in a cache here and is handed to four consumers:
        // stateRepository, stateStore, themesRepository and walletModel.
        val themesState = DependencyProvider(themesAnalyticsProvider, 2)
        val stateRepository = ModuleProvider(themeList, themesState, themeData, 4)
        val themesResources = ResourcesFactory(themesContext, 5)
        val cache = DoubleCheck.provider(CacheFactory.create())
        // contextState is cached, while contextProvider, built from the same themesContext, is
        // not.
        val contextState = DoubleCheck.provider(DependencyProvider(themesContext, 3))
        val contextProvider = ComponentFactory(themesContext, 9)
        val themeCache = DoubleCheck.provider(ThemeCacheFactory.create())
        val stateStore = ff.b_2.b(MixedServiceProvider(themesResources, themeCache, themesState, 3))
        val themesRepository = ff.b_2.b(
            ThemesRepositoryFactory(
                themesContext, stateRepository, themesResources, cache, contextState, contextProvider, stateStore, themesState
            )
        )
        // The chat view model's provider joins the shared scope and dispatcher with the themes
        // repository, the state and the state store built above.
        val walletModel = DoubleCheck.provider(WalletServiceFactory(scope, dispatcher, themesRepository, themesState, stateStore))
        val themesNavigator = Preconditions.checkNotNullFromComponent(host.getNavigator())
        val themesViewsHandler = Preconditions.checkNotNullFromComponent(host.getViewsHandler())
        // Calling get() here builds the whole chat graph now, not when the button is first used.
        val wallet = walletModel.get() as ChatViewModel
        // Because scope caches its first value, every later get() of it, here and inside the chat
        // graph, returns this same object.
        val themesScope = scope.get()
        val themesEditor = Preconditions.checkNotNullFromComponent(host.getEditor())
        // The theme repository is read twice: one result goes straight into GarmeRiaStyles, and
        // the other is wrapped by SolidBackgroundProvider first.
        val rendererPreferences = Preconditions.checkNotNullFromComponent(themesComponents.getThemeRepository())
        val previewPreferences = Preconditions.checkNotNullFromComponent(themesComponents.getThemeRepository())
        val previewSettings = SolidBackgroundProvider(previewPreferences)
        val rendererContext = Preconditions.checkNotNullFromComponent(themesComponents.getContext())
        val previewRenderer = GarmeRiaStyles(previewSettings, rendererPreferences, rendererContext)
        val themesButtonContext = Preconditions.checkNotNullFromComponent(themesComponents.getContext())
        // The chat button takes already-built objects rather than providers, so all of its
        // dependencies exist before it is returned.
        val chat = ChatToolbarButton(
            themesNavigator,
            themesViewsHandler,
            wallet,
            themesScope,
            themesEditor,
            previewRenderer,
            themesButtonContext
        )
        chat.setIconResource(R.drawable.mocha_kb_toolbar_items_repository_2_icon)

        // Search (the in-keyboard browser)
        val searchComponents = AppComponents.ComponentHolder.privateInstance
        // Each invocation creates a new browser component and overwrites the global holder, so
        // after this call the holder refers to the browser component for this host.
        val browserComponent = BrowserComponentImpl(searchComponents, host)
        BrowserComponentHolder.browserComponent = browserComponent
        // The keyboard handler comes from the browser component, not from the app component.
        val keyboardHandler = browserComponent.keyboardHandler()
        val searchEditor = Preconditions.checkNotNullFromComponent(host.getEditor())
        val searchNavigator = Preconditions.checkNotNullFromComponent(host.getNavigator())
        val searchViewsHandler = Preconditions.checkNotNullFromComponent(host.getViewsHandler())
        val searchContext = Preconditions.checkNotNullFromComponent(searchComponents.getContext())
        val searchAnalyticsSink = Preconditions.checkNotNullFromComponent(searchComponents.getAnalyticsSink())
        val searchAnalytics = SdkHolder(searchAnalyticsSink)
        val searchLifecycleOwner = Preconditions.checkNotNullFromComponent(host.getLifecycleOwner())
        val search = SearchButton(
            keyboardHandler,
            searchEditor,
            searchNavigator,
            searchViewsHandler,
            searchContext,
            searchAnalytics,
            searchLifecycleOwner
        )
        search.setIconResource(R.drawable.mocha_kb_toolbar_items_repository_3_icon)

        // Clipboard
        val clipboardComponents = AppComponents.ComponentHolder.privateInstance
        val clipboardEditor = Preconditions.checkNotNullFromComponent(host.getEditor())
        val clipboardLifecycleOwner = Preconditions.checkNotNullFromComponent(host.getLifecycleOwner())
        val clipboardAnalyticsSink = Preconditions.checkNotNullFromComponent(clipboardComponents.getAnalyticsSink())
        // The button is built from the host's editor and lifecycle owner plus the raw analytics
        // sink; it is the only button that also gets a label resource.
        val clipboard = ClipboardToolbarButton(clipboardEditor, clipboardLifecycleOwner, clipboardAnalyticsSink)
        clipboard.setIconResource(R.drawable.mocha_kb_toolbar_items_repository_4_icon)
        clipboard.setLabelResource(R.string.clipboard)

        // Themes
        val themeComponents = AppComponents.ComponentHolder.privateInstance
        // These providers capture the component and the host but read them only when get() is
        // called, and they re-read them on every call.
        val themeContext = Provider { Preconditions.checkNotNullFromComponent(themeComponents.getContext()) }
        val themeViewsHandler = Provider { Preconditions.checkNotNullFromComponent(host.getViewsHandler()) }
        val themeLifecycleOwner = Provider { Preconditions.checkNotNullFromComponent(host.getLifecycleOwner()) }
        val themeRepository = Provider { Preconditions.checkNotNullFromComponent(themeComponents.getThemeRepository()) }
        val themeAnalytics = Provider { Preconditions.checkNotNullFromComponent(themeComponents.getAnalyticsSink()) }
        // This provider is uncached, so each get() of themePicker builds a new presenter with
        // fresh repository and analytics reads.
        val themePickerPresenter = Provider { ThemePickerPresenterImpl(themeRepository.get(), themeAnalytics.get()) }
        // Cached, so the theme picker and the themes list share one drawables instance.
        val themeDrawables = DoubleCheck.provider(Provider {
            ThemeLoaderDrawables(themeRepository.get(), SolidBackgroundProvider(themeRepository.get()), themeContext.get())
        })
        // themePicker is uncached too, so every get() of themesView builds a new picker view along
        // with its presenter.
        val themePicker = Provider {
            ThemePickerView(
                themeContext.get(),
                themeViewsHandler.get(),
                themeLifecycleOwner.get(),
                themePickerPresenter.get(),
                themeDrawables.get()
            )
        }
        // themesView is passed to the presenter as a Provider rather than an instance, so the
        // presenter decides when views are built.
        val themesView = Provider<ThemesView> {
            ThemesButtonView(
                themeContext.get(),
                themeViewsHandler.get(),
                themeLifecycleOwner.get(),
                themePicker.get(),
                themeDrawables.get()
            )
        }
        // This builds a new ErrorPresenter on each get(); only the themes presenter's factory
        // lambda asks for one.
        val themeErrors = Provider {
            ErrorPresenter(
                ToastPresenter(themeContext.get(), Preconditions.checkNotNullFromComponent(themeComponents.getHandler())),
                ErrorMessageProvider(themeContext.get())
            )
        }
        // ff.b_2.a (DoubleCheck.lazy) builds the presenter and its dependencies on the first get()
        // and returns that same instance afterwards.
        val themesPresenter = ff.b_2.a(Provider<ThemesButtonPresenter> {
            ThemesButtonPresenterImpl(
                themesView,
                themeRepository.get(),
                Preconditions.checkNotNullFromComponent(themeComponents.createDualProvider()),
                themeErrors.get(),
                Preconditions.checkNotNullFromComponent(themeComponents.getNetworkObserver()),
                Preconditions.checkNotNullFromComponent(themeComponents.getVibesSyncStatus()),
                themeLifecycleOwner.get(),
                themeViewsHandler.get(),
                DefaultThemesModel(),
                themeAnalytics.get()
            )
        })
        val themeNavigator = Preconditions.checkNotNullFromComponent(host.getNavigator())
        // The handler is built immediately, unlike the presenter. It reads the lifecycle owner and
        // context now and calls createDualProvider separately from the presenter's own call, so
        // the component is asked twice.
        val notificationCountHandler = NotificationCountHandler(
            themeLifecycleOwner.get(),
            Preconditions.checkNotNullFromComponent(themeComponents.createDualProvider()),
            themeContext.get()
        )
        // The button receives the lazy wrapper, so the presenter graph is built only at the first
        // get() made through it.
        val themes = ThemesToolbarButton(themesPresenter, themeNavigator, notificationCountHandler, themeRepository.get())
        themes.setIconResource(R.drawable.mocha_kb_toolbar_items_repository_5_icon)

        // Settings
        val settingsComponent = AppHolder.component
        val settingsContext = Provider { Preconditions.checkNotNullFromComponent(settingsComponent.getContext()) }
        val settingsRepository = Provider { Preconditions.checkNotNullFromComponent(settingsComponent.getThemeRepository()) }
        val settingsAnalytics = Provider { Preconditions.checkNotNullFromComponent(settingsComponent.getAnalyticsSink()) }
        // Cached, so the settings view and settings model share one drawables instance.
        val settingsStore = DoubleCheck.provider(Provider {
            KeyboardDrawables(settingsRepository.get(), SolidBackgroundProvider(settingsRepository.get()), settingsContext.get())
        })
        // As with themesView, settingsView and settingsModel reach the presenter as providers,
        // which leaves their construction to it.
        val settingsView = inject.Provider<SettingsContract.View> {
            SettingsView(
                settingsContext.get(),
                Preconditions.checkNotNullFromComponent(host.getViewsHandler()),
                Preconditions.checkNotNullFromComponent(host.getEditor()),
                Preconditions.checkNotNullFromComponent(host.getNavigator()),
                settingsStore.get()
            )
        }
        val settingsErrors = Provider {
            ErrorPresenter(
                ToastPresenter(settingsContext.get(), Preconditions.checkNotNullFromComponent(settingsComponent.getHandler())),
                ErrorMessageProvider(settingsContext.get())
            )
        }
        val settingsModel = inject.Provider<SettingsContract.Model> {
            // The model takes the host itself, plus the cached drawables it shares with the
            // settings view.
            SettingsModel(settingsContext.get(), settingsStore.get(), settingsAnalytics.get(), host)
        }
        // Built on first get(), just like the themes presenter.
        val settingsPresenter = ff.b_2.a(Provider<SettingsContract.Presenter> {
            SettingsPresenter(settingsView, settingsErrors.get(), settingsAnalytics.get(), settingsModel)
        })
        val settingsButtonNavigator = Preconditions.checkNotNullFromComponent(host.getNavigator())
        // The toolbar item holds the lazy presenter, so the settings graph stays unbuilt until the
        // item first asks for it.
        val settings = SettingsToolbarItem(settingsPresenter, settingsButtonNavigator)
        settings.setIconResource(R.drawable.mocha_kb_toolbar_items_repository_6_icon)

        // The same list goes into the returned Config, in this order.
        val buttons = listOf(logo, stickers, gifs, chat, search, clipboard, themes, settings)
        return ToolbarConfig.Config(buttons, plugins)
    }
}
