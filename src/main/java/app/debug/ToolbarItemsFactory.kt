package app.debug

import catalog.ThemeListFactory
import clipboard.ClipboardButton
import com.calsara.keemojikeyboard.keyboard.R
import com.qualeren.keyboard.inputmethod.latin.settings.SettingsModel_Factory
import com.qualeren.keyboard.inputmethod.latin.settings.SettingsPresenter_Factory
import com.qualeren.keyboard.inputmethod.latin.settings.SettingsView_Factory
import com.qualeren.sdk.wallet.di.WalletModelFactory
import common.ResourcesFactory
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import dagger.internal.Preconditions
import app.di.AppHolder
import di.CacheFactory
import di.DispatcherFactory
import di.ScopeFactory
import factories.PairFactory
import factories.ProviderFactory
import ime.AppComponents
import listeners.ListenerFactory
import logo.LogoContent
import panel.PanelAnalyticsProvider
import panel.PanelContextProvider
import panel.PanelEditorProvider
import panel.PanelLifecycleProvider
import panel.PanelPreferencesProvider
import panel.PanelRepositoryProvider
import panel.PanelResourcesProvider
import panel.PanelSettingsProvider
import panel.PanelToolbarButton
import panel.PanelViewsProvider
import panelpresenter.PanelModelFactory
import panelpresenter.PanelPresenterFactory
import panelview.PanelViewFactory
import plugin.PluginFactory
import prefs.PreviewSettings
import render.PreviewRenderer
import repository.ThemesRepositoryFactory
import settingsbutton.SettingsToolbarButton
import settingspanel.SettingsAnalyticsProvider
import settingspanel.SettingsContextProvider
import settingspanel.SettingsEditorProvider
import settingspanel.SettingsNavigatorProvider
import settingspanel.SettingsRepositoryProvider
import settingspanel.SettingsResourcesProvider
import settingspanel.SettingsViewsProvider
import state.StateFactory
import state.StateRepositoryFactory
import state.StateStoreFactory
import app.theme.ui.ThemesToolbarButton
import themedata.ThemeDataFactory
import themes.ThemeCacheFactory
import themes.ThemesAnalyticsProvider
import themes.ThemesContextProvider
import themes.ThemesPreferencesProvider
import themesanalytics.ThemesAnalytics
import toolbar.LogoButton
import app.keyboard.factory.ToolbarConfig
import toolbar.ToolbarEnvironment
import app.keyboard.factory.ToolbarHost
import toolbar.ToolbarStoreFactory
import toolbarholder.ToolbarComponentHolder
import toolbarsetup.ToolbarSetup
import vibes.VibesComponent
import vibesanalytics.VibesAnalytics
import vibesbutton.VibesToolbarButton
import vibestoolbar.VibesToolbarComponent

/**
 * Builds a new toolbar for each host. Each call creates its own provider graph, so DoubleCheck
 * caching is shared only within that call.
 */
object ToolbarItemsFactory : (ToolbarHost) -> ToolbarConfig.Contents {
    override fun invoke(host: ToolbarHost): ToolbarConfig.Contents {
        val setup = ToolbarSetup(5)
        // Fails early when the app component has not been set up yet.
        AppComponents.ComponentHolder.privateInstance
        // Always empty, so the returned Contents never carries plugins.
        setup.plugins = emptySet()

        val vibesComponent = VibesComponent.Factory.create(host)
        // Created on first use. Stickers is used first below, so its button is built before the
        // GIFs button.
        val gifs by lazy { vibesComponent.gifsButton() }
        val stickers by lazy { vibesComponent.stickersButton() }

        // Logo
        val logoComponents = AppComponents.ComponentHolder.privateInstance
        // checkNotNullFromComponent throws NullPointerException when the component returns null.
        // The same check guards every host and component lookup below.
        val pluginRegistry = Preconditions.checkNotNullFromComponent(logoComponents.pluginRegistry())
        val logo = LogoButton(LogoContent("", pluginRegistry))
        logo.tag = "logo"

        // Stickers and GIFs
        stickers.setIcon(R.drawable.mocha_kb_toolbar_items_repository_0_icon)
        gifs.setIcon(R.drawable.mocha_kb_toolbar_items_repository_1_icon)

        // Themes
        val themesComponents = AppComponents.ComponentHolder.privateInstance
        // DoubleCheck.provider keeps the first get() result, so one scope and one dispatcher serve
        // the whole themes graph.
        val scope = DoubleCheck.provider(ScopeFactory.create())
        val dispatcher = DoubleCheck.provider(DispatcherFactory.create())
        val themesContext = ThemesContextProvider(themesComponents)
        val themesPreferences = ThemesPreferencesProvider(themesComponents)
        val preferencesStore = DoubleCheck.provider(ProviderFactory(themesPreferences, 8))
        val themeData = DoubleCheck.provider(ThemeDataFactory.create())
        val themePlugins = DoubleCheck.provider(PluginFactory(preferencesStore, themeData, 5))
        val themeList = DoubleCheck.provider(ThemeListFactory(themePlugins, 9))
        val themesAnalyticsProvider = ThemesAnalyticsProvider(themesComponents)
        val themesState = StateFactory(themesAnalyticsProvider, 2)
        val stateRepository = StateRepositoryFactory(themeList, themesState, themeData, 4)
        val themesResources = ResourcesFactory(themesContext, 5)
        val cache = DoubleCheck.provider(CacheFactory.create())
        val contextState = DoubleCheck.provider(StateFactory(themesContext, 3))
        val contextProvider = ProviderFactory(themesContext, 9)
        val themeCache = DoubleCheck.provider(ThemeCacheFactory.create())
        val stateStore = DoubleCheck.provider(StateStoreFactory(themesResources, themeCache, themesState, 3))
        val themesRepository = DoubleCheck.provider(
            ThemesRepositoryFactory(
                themesContext, stateRepository, themesResources, cache, contextState, contextProvider, stateStore, themesState
            )
        )
        val walletModel = DoubleCheck.provider(WalletModelFactory(scope, dispatcher, themesRepository, themesState, stateStore))
        val themesNavigator = Preconditions.checkNotNullFromComponent(host.navigator)
        val themesViewsHandler = Preconditions.checkNotNullFromComponent(host.viewsHandler)
        // Calling get() here builds the whole themes graph now, not when the button is first used.
        val wallet = walletModel.get()
        val themesScope = scope.get()
        val themesEditor = Preconditions.checkNotNullFromComponent(host.editor)
        // The renderer and the preview settings each take their own lookup of the same preferences
        // call.
        val rendererPreferences = Preconditions.checkNotNullFromComponent(themesComponents.preferences())
        val previewPreferences = Preconditions.checkNotNullFromComponent(themesComponents.preferences())
        val previewSettings = PreviewSettings(previewPreferences)
        val rendererContext = Preconditions.checkNotNullFromComponent(themesComponents.context())
        val previewRenderer = PreviewRenderer(rendererPreferences, previewSettings, rendererContext)
        val themesButtonContext = Preconditions.checkNotNullFromComponent(themesComponents.context())
        val themesAnalyticsSink = Preconditions.checkNotNullFromComponent(themesComponents.analyticsSink())
        val themesAnalytics = ThemesAnalytics(themesAnalyticsSink)
        val themesLifecycleOwner = Preconditions.checkNotNullFromComponent(host.lifecycleOwner)
        val themes = ThemesToolbarButton(
            themesNavigator,
            themesViewsHandler,
            wallet,
            themesScope,
            themesEditor,
            previewRenderer,
            themesButtonContext,
            themesAnalytics,
            themesLifecycleOwner
        )
        themes.setIcon(R.drawable.mocha_kb_toolbar_items_repository_2_icon)

        // Vibes
        val vibesComponents = AppComponents.ComponentHolder.privateInstance
        val vibesToolbarComponent = VibesToolbarComponent(vibesComponents, host)
        // Overwritten on every call, so the holder keeps the component of the most recently built
        // toolbar.
        ToolbarComponentHolder.vibesComponent = vibesToolbarComponent
        val vibesPresenter = vibesToolbarComponent.vibesPresenter()
        val vibesEditor = Preconditions.checkNotNullFromComponent(host.editor)
        val vibesNavigator = Preconditions.checkNotNullFromComponent(host.navigator)
        val vibesViewsHandler = Preconditions.checkNotNullFromComponent(host.viewsHandler)
        val vibesContext = Preconditions.checkNotNullFromComponent(vibesComponents.context())
        val vibesAnalyticsSink = Preconditions.checkNotNullFromComponent(vibesComponents.analyticsSink())
        val vibesAnalytics = VibesAnalytics(vibesAnalyticsSink)
        val vibesLifecycleOwner = Preconditions.checkNotNullFromComponent(host.lifecycleOwner)
        val vibes = VibesToolbarButton(
            vibesPresenter,
            vibesEditor,
            vibesNavigator,
            vibesViewsHandler,
            vibesContext,
            vibesAnalytics,
            vibesLifecycleOwner
        )
        vibes.setIcon(R.drawable.mocha_kb_toolbar_items_repository_3_icon)

        // Clipboard
        val clipboardComponents = AppComponents.ComponentHolder.privateInstance
        val clipboardEditor = Preconditions.checkNotNullFromComponent(host.editor)
        val clipboardLifecycleOwner = Preconditions.checkNotNullFromComponent(host.lifecycleOwner)
        val clipboardAnalyticsSink = Preconditions.checkNotNullFromComponent(clipboardComponents.analyticsSink())
        val clipboard = ClipboardButton(clipboardEditor, clipboardLifecycleOwner, clipboardAnalyticsSink)
        clipboard.setIcon(R.drawable.mocha_kb_toolbar_items_repository_4_icon)
        clipboard.setTitle(R.string.clipboard)

        // Panel
        val panelComponents = AppComponents.ComponentHolder.privateInstance
        val panelContext = PanelContextProvider(panelComponents)
        val panelViews = PanelViewsProvider(host)
        val panelEditor = PanelEditorProvider(host)
        val panelRepository = PanelRepositoryProvider(panelComponents)
        val panelAnalytics = PanelAnalyticsProvider(panelComponents)
        val panelPair = PairFactory(panelRepository, panelAnalytics, 1)
        val panelRepositoryFactory = ProviderFactory.create(panelRepository)
        // Cached, so the panel view and panel model share one store instance.
        val panelStore = DoubleCheck.provider(StateStoreFactory(panelRepository, panelRepositoryFactory, panelContext, 1))
        val panelView = PanelViewFactory(panelContext, panelViews, panelEditor, panelPair, panelStore)
        val panelModel = PanelModelFactory(panelContext, panelViews, panelEditor, panelView, panelStore)
        val panelPreferences = PanelPreferencesProvider(panelComponents)
        val panelListener = ListenerFactory.create(
            PluginFactory.create(panelContext, PanelResourcesProvider(panelComponents)),
            ResourcesFactory.create(panelContext)
        )
        val panelSettings = PanelSettingsProvider(panelComponents)
        val panelLifecycle = PanelLifecycleProvider(panelComponents)
        // DoubleCheck.lazy builds the presenter and its dependencies on the first get() and
        // returns that same instance afterwards.
        val panelPresenter = DoubleCheck.lazy(
            PanelPresenterFactory(
                panelModel,
                panelRepository,
                panelPreferences,
                panelListener,
                panelSettings,
                panelLifecycle,
                panelEditor,
                panelViews,
                panelAnalytics
            )
        )
        val panelNavigator = Preconditions.checkNotNullFromComponent(host.navigator)
        val panelLifecycleOwner = Preconditions.checkNotNullFromComponent(host.lifecycleOwner)
        val panelPluginSettings = Preconditions.checkNotNullFromComponent(panelComponents.pluginSettings())
        val panelButtonContext = Preconditions.checkNotNullFromComponent(panelComponents.context())
        val panelEnvironment = ToolbarEnvironment(panelLifecycleOwner, panelPluginSettings, panelButtonContext)
        val panelButtonPreferences = Preconditions.checkNotNullFromComponent(panelComponents.preferences())
        val panel = PanelToolbarButton(panelPresenter, panelNavigator, panelEnvironment, panelButtonPreferences)
        panel.setIcon(R.drawable.mocha_kb_toolbar_items_repository_5_icon)

        // Settings
        val settingsComponent = AppHolder.component
        val settingsContext = SettingsContextProvider(settingsComponent)
        val settingsViews = SettingsViewsProvider(host)
        val settingsEditor = SettingsEditorProvider(host)
        val settingsNavigator = SettingsNavigatorProvider(host)
        val settingsRepository = SettingsRepositoryProvider(settingsComponent)
        val settingsRepositoryFactory = ProviderFactory.create(settingsRepository)
        val settingsStore = DoubleCheck.provider(
            ToolbarStoreFactory(settingsRepository, settingsRepositoryFactory, settingsContext, 2)
        )
        val settingsViewFactory = SettingsView_Factory(settingsContext, settingsViews, settingsEditor, settingsNavigator, settingsStore)
        val settingsListener = ListenerFactory.create(
            PluginFactory.create(settingsContext, SettingsResourcesProvider(settingsComponent)),
            ResourcesFactory.create(settingsContext)
        )
        val settingsAnalytics = SettingsAnalyticsProvider(settingsComponent)
        // Wraps the host so it can be passed where a provider is expected.
        val hostInstance = InstanceFactory.create(host)
        val settingsModelFactory = SettingsModel_Factory(settingsContext, settingsStore, settingsAnalytics, hostInstance)
        // Built on first get(), just like the panel presenter.
        val settingsPresenter = DoubleCheck.lazy(
            SettingsPresenter_Factory(settingsViewFactory, settingsListener, settingsAnalytics, settingsModelFactory)
        )
        val settingsButtonNavigator = Preconditions.checkNotNullFromComponent(host.navigator)
        val settings = SettingsToolbarButton(settingsPresenter, settingsButtonNavigator)
        settings.setIcon(R.drawable.mocha_kb_toolbar_items_repository_6_icon)

        // The same list goes into setup and into the returned Contents, in this order.
        val buttons = listOf(logo, stickers, gifs, themes, vibes, clipboard, panel, settings)
        setup.buttons = buttons
        return ToolbarConfig.Contents(buttons, setup.plugins)
    }
}
