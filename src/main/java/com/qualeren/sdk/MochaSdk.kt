package com.qualeren.sdk

import android.content.Context
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Build
import android.os.Looper
import android.os.UserManager
import android.security.keystore.KeyGenParameterSpec
import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.a0_2
import androidx.lifecycle.z
import com.qualeren.sdk.analytics.MochaAnalyticsSdk
import com.qualeren.sdk.analytics.di.AnalyticsComponentImpl
import com.qualeren.sdk.content.MochaContentSdk
import com.qualeren.sdk.content.di.ContentComponentImpl
import com.qualeren.sdk.di.SdkComponentImpl
import com.qualeren.sdk.di.VibesModule
import com.qualeren.sdk.events.MochaEventType
import com.qualeren.sdk.events.MochaEventsSdk
import com.qualeren.sdk.events.di.EventsComponentImpl
import com.qualeren.sdk.internal.BackgroundTask
import com.qualeren.sdk.internal.InitialiseFeaturesAction
import com.qualeren.sdk.internal.LocalDateTimeJsonAdapter
import com.qualeren.sdk.internal.MochaSdkInternal
import com.qualeren.sdk.internal.SdkCore
import com.qualeren.sdk.internal.SdkSettings
import com.qualeren.sdk.internal.TraceRegistry
import com.qualeren.sdk.internal.di.component.AppComponent
import com.qualeren.sdk.internal.framework.api.ApiUrls
import com.qualeren.sdk.internal.framework.api.response.ApiImplementationConfigAdapter
import com.qualeren.sdk.internal.framework.api.response.ApiTriggerConditionContextContextAdapter
import com.qualeren.sdk.internal.framework.api.response.TriggerAdapterFactory
import com.qualeren.sdk.internal.framework.data.PreferenceStore
import com.qualeren.sdk.internal.framework.database.DatabaseConverters
import com.qualeren.sdk.internal.framework.database.di.DatabaseComponent
import com.qualeren.sdk.internal.framework.di.FrameworkComponent
import com.qualeren.sdk.internal.framework.ml.MachineLearning
import com.qualeren.sdk.products.MochaProductsSdk
import com.qualeren.sdk.products.di.ProductsComponent
import com.qualeren.sdk.search.NightModeReceiver
import com.qualeren.sdk.search.SearchCounts
import com.qualeren.sdk.search.internal.di.SearchComponent
import com.qualeren.sdk.shop.MochaShopSdk
import com.qualeren.sdk.shop.di.ShopComponent
import com.qualeren.sdk.sync.di.SyncComponent
import com.qualeren.sdk.vibes.VibesRepository
import com.qualeren.sdk.wallet.MochaUserSdk
import com.qualeren.sdk.wallet.MochaWalletSdk
import com.qualeren.sdk.wallet.di.DaggerWalletComponent
import com.qualeren.sdk.wallet.di.SystemClock2
import java.io.File
import java.util.Locale

/**
 * Keep prevents shrinking from renaming this public entry point and its constants.
 */
@Keep
object MochaSdk {
    /**
     * The return value of start when setup completed on this call.
     */
    @Keep
    const val SDK_STARTED = 0

    /**
     * The return value of start when an earlier call in this process already completed setup.
     */
    @Keep
    const val SDK_ALREADY_INITIALIZED = -1

    /**
     * Device is in a locked state, so the SDK cannot be started.
     */
    @Keep
    const val SDK_INIT_FAILED_DEVICE_LOCKED = -2

    /**
     * Created when the object loads, so syncStatusLiveData can be observed before start. The same
     * instance is passed into the framework component, which emits sync updates through it.
     */
    private val _syncStatusLiveData = a0_2<SyncStatus>()
    /**
     * Only ever set to true, and only after the lock and thread checks in start pass. No shown
     * code resets it.
     */
    private var init = false

    internal lateinit var sdk: SdkCore
    private lateinit var searchSdk: MochaSdkSearch
    private lateinit var quickLinksSdk: MochaSdkQuickLinks
    private lateinit var shopSdk: MochaShopSdk
    private lateinit var configSdk: MochaSdkProperties
    private lateinit var keyboardThemesSdk: MochaSdkKeyboardThemes
    private lateinit var userSdk: MochaUserSdk
    private lateinit var bannersSdk: MochaSdkBanners
    private lateinit var sdkFeatures: VibesModule
    private lateinit var walletSdk: MochaWalletSdk

    /**
     * Observable [LiveData] that emits any changes to the underlying [AdvertResults]
     */
    @get:JvmStatic
    @get:JvmName("advertResultsLiveData")
    val advertResultsLiveData: LiveData<AdvertResults>
        get() = performInitCheck {
            sdk.advertsRepository.advertResults
        }

    /**
     * Returns the url of a logo for the given domain.
     * The SDK must be initialised before calling.
     *
     * @param domain The domain to load the logo for
     * @param dimension The size of the image to load, between 1 and 1024
     * @param quality The quality of the image to load, between 1 and 100
     * @return A url to the logo
     */
    @JvmStatic
    fun getLogoForDomain(
        domain: String,
        dimension: Int = 48,
        quality: Int = 10,
    ): String = performInitCheck {
        // Both ranges are inclusive. With the defaults, the path segment is
        // "c_pad,h_48,w_48,q_10/logosqr/<domain>.png". The domain is inserted exactly as passed.
        if (dimension < 1 || dimension > 1024) throw MochaSdkException("Invalid dimension: $dimension")
        if (quality < 1 || quality > 100) throw MochaSdkException("Invalid quality: $quality")
        // Locale.US keeps the %d values in ASCII digits whatever the device locale is.
        return@performInitCheck String.format(
            Locale.US,
            "https://assets.sdk-cdn.example/logos/image/upload/c_pad,h_%d,w_%d,q_%d/logosqr/%s.png",
            dimension,
            dimension,
            quality,
            domain,
        )
    }

    /**
     * Returns a signed short link for the given domain.
     * The SDK must be initialised before calling.
     *
     * @param domain The domain to load.
     * @return A signed url
     */
    @JvmStatic
    @Throws(MochaSdkException::class)
    fun getMonetisedLinkForDomain(domain: String): String = performInitCheck {
        return@performInitCheck sdk.monetisationRepository.linkBuilder.buildSignedUrl(
            domain,
            sdk.monetisationRepository.linkBuilder.baseUrls.shortLinkBaseUrl,
        )
    }

    /**
     * Returns an observable [LiveData] that emits the most recent syncStatus
     */
    @get:JvmStatic
    @get:JvmName("syncStatusLiveData")
    val syncStatusLiveData: LiveData<SyncStatus>
        get() = _syncStatusLiveData

    /**
     * Returns the current sync status.
     */
    @JvmStatic
    fun getSyncStatus(): SyncStatus? = performInitCheck {
        (MochaSdkInternal.sync as SyncComponent).syncRequestFactoryProvider.get().getSyncStatus()
    }

    /**
     * UserManager.isUserUnlocked exists only from API 24. Older devices are always treated as
     * unlocked. While the user is still locked, credential-protected storage is unavailable, and
     * that storage holds the preferences and the database opened during setup.
     */
    private fun isDeviceLocked(context: Context): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val userManager = context.getSystemService(Context.USER_SERVICE) as UserManager
            return !userManager.isUserUnlocked
        }
        return false
    }

    /**
     * Initialise the SDK
     *
     * @param context the application [Context]
     * @param config Configuration for the SDK
     * @param optOutOfEvents optionally initialise the SDK with the given tracking event types muted
     * @return [SDK_STARTED], [SDK_ALREADY_INITIALIZED] or [SDK_INIT_FAILED_DEVICE_LOCKED]
     * @throws [MochaSdkException] if not called on the main thread
     */
    @JvmStatic
    @JvmOverloads
    fun start(
        context: Context,
        config: MochaSdkConfig,
        optOutOfEvents: Set<MochaEventType>? = null,
    ): Int {
        // Checked before any state is touched, so a wrong-thread call leaves the SDK
        // uninitialised.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw MochaSdkException("Initialize must be called on main thread")
        }
        // A repeat call returns -1 and changes nothing. A device-locked exit leaves init false, so
        // start can be called again once the user unlocks.
        if (init) return SDK_ALREADY_INITIALIZED

        if (isDeviceLocked(context)) {
            cl.a_2.g("SDK cannot be started because device is locked")
            return SDK_INIT_FAILED_DEVICE_LOCKED
        }

        // The "init" trace takes the depth before the increment, so traces started during setup
        // are recorded one level deeper.
        val traces = TraceRegistry.traces
        traces["init"] = TraceRegistry.Trace(System.currentTimeMillis(), TraceRegistry.depth)
        TraceRegistry.depth++
        cl.a_2.a("Initialize Mocha SDK")

        val applicationContext = context.applicationContext

        setUpClassHolders(config, _syncStatusLiveData, applicationContext)

        // MochaSdkInternal.framework is only available after setUpClassHolders, and every
        // component built below reads from it.
        val frameworkComponent = MochaSdkInternal.framework as FrameworkComponent

        val eventsComponent = EventsComponentImpl(
            module.AppModule(),
            frameworkComponent.context,
            frameworkComponent.dispatcher,
            frameworkComponent.apiClient,
            frameworkComponent.dataSource,
            frameworkComponent.getConfiguration(),
            frameworkComponent.workManagerProvider.get(),
            frameworkComponent.stringValueProvider.get(),
        )
        MochaSdkInternal.events = eventsComponent

        val eventsSdk = eventsComponent.eventsSdk
        // Null skips the opt-out call entirely; an empty set is passed through.
        if (optOutOfEvents != null) {
            eventsSdk.optOutOfTrackingEvents(optOutOfEvents)
        }

        BackgroundTask.runAsyncWithoutCallback { InitialiseFeaturesAction(eventsSdk)() }

        MochaSdkInternal.sync = SyncComponent(
            app.image.GifByteBufferHelper(),
            frameworkComponent.context,
            frameworkComponent.dispatcher,
            frameworkComponent.database,
            frameworkComponent.getConfiguration(),
            frameworkComponent.localeTrackerProvider.get(),
            frameworkComponent.dataSource,
            frameworkComponent.apiClient,
            frameworkComponent.workManagerProvider.get(),
            frameworkComponent.stateHolderProvider.get(),
            frameworkComponent.stringValueProvider.get(),
            frameworkComponent.quickLinksProvider.get(),
            frameworkComponent.moduleConfig,
            frameworkComponent.syncStatus,
            com.qualeren.sdk.sync.di.EmptySyncModule(),
        )

        setUpRepositories(applicationContext)

        // A client config sync is only on record after an earlier successful sync, so a first
        // launch skips the status refresh. Scheduling below happens either way.
        val syncRepository = (MochaSdkInternal.sync as SyncComponent).syncManagerProvider.get()
        // A client config sync already exists, so refresh the published sync status
        if (syncRepository.preferences.getSyncPreference("client_config-sync") != null) {
            syncRepository.syncLog.log("** Performing postUpdateSyncStatus  **")
            BackgroundTask.runAsyncWithoutCallback { _syncStatusLiveData.postValue(syncRepository.syncStatusRepository.getSyncStatus()) }
        }
        // Scheduling runs on every start, whether or not a previous sync exists.
        syncRepository.syncWorkerLauncher.scheduleSyncRefresher(null)

        // Registered on the application context, so the receiver stays registered for the life of
        // the process.
        applicationContext.registerReceiver(
            NightModeReceiver(),
            IntentFilter("com.qualeren.sdk.search.UI_MODE_NIGHT"),
        )

        // From here on the guarded accessors pass, even though the lateinit fields they return are
        // assigned further down. This is only safe because start runs entirely on the main thread
        // and returns after they are set.
        init = true

        frameworkComponent.context
        frameworkComponent.getConfiguration()
        MochaSdkInternal.sdk = SdkComponentImpl(
            frameworkComponent.database,
            frameworkComponent.dispatcher,
        )

        val analyticsComponent = AnalyticsComponentImpl(
            frameworkComponent.recentSearchStateProvider.get(),
            frameworkComponent.brandClickHandlerProvider.get(),
            frameworkComponent.getRouter(),
            frameworkComponent.quickLinkClickHandlerProvider.get(),
            frameworkComponent.suggestionUrlBuilderProvider.get(),
            frameworkComponent.personalisedSearchEventsProvider.get(),
        )
        MochaSdkInternal.analyticsComponent = analyticsComponent
        analyticsComponent.analyticsSdkProvider.get()

        val contentComponent = ContentComponentImpl(
            frameworkComponent.stateHolderProvider.get(),
        )
        MochaSdkInternal.content = contentComponent
        contentComponent.sdkProviderFactory.get()

        MochaSdkInternal.productsComponent = ProductsComponent(
            frameworkComponent.getRouter(),
        )

        frameworkComponent.stopwordsLoaderProvider.get()
        MochaSdkInternal.shopComponent = ShopComponent(
            frameworkComponent.dataSource,
            frameworkComponent.getRouter(),
        )

        // Must run before the lateinit assignments below, which cast
        // MochaSdkInternal.walletComponent.
        setUpWallet(frameworkComponent)

        configSdk = MochaSdkProperties()
        keyboardThemesSdk = MochaSdkKeyboardThemes()
        bannersSdk = MochaSdkBanners()
        quickLinksSdk = MochaSdkQuickLinks()
        shopSdk = (MochaSdkInternal.shopComponent as ShopComponent).shopSdkProvider.get()
        searchSdk = MochaSdkSearch()
        userSdk = (MochaSdkInternal.walletComponent as DaggerWalletComponent).userSdkProvider.get()
        sdkFeatures = (MochaSdkInternal.sdk as SdkComponentImpl).searchProvider.get()
        walletSdk = (MochaSdkInternal.walletComponent as DaggerWalletComponent).walletSdkProvider.get()

        // The end time is set before depth is decremented, mirroring the increment at the start.
        traces["init"]?.endTime = System.currentTimeMillis()
        TraceRegistry.depth--
        // Log every traced step that took longer than 10 ms, indented by its nesting depth
        for ((name, trace) in traces) {
            // The threshold is strict: a step of exactly 10 ms is not logged. Indentation is two
            // spaces per level above 1. For example, depth 1 gets no indent and depth 3 gets four
            // spaces, giving "    42ms - name".
            if (trace.endTime - trace.startTime > 10L) {
                val indent = StringBuilder()
                for (i in 1 until trace.depth) {
                    indent.append("  ")
                }
                // Logged under the "Trace" tag.
                cl.a_2.e("Trace").a("$indent${trace.endTime - trace.startTime}ms - $name")
            }
        }
        // Traces are cleared so that nothing recorded during this start is reported again.
        TraceRegistry.traces.clear()

        return SDK_STARTED
    }

    private fun setUpWallet(frameworkComponent: FrameworkComponent) {
        val context = frameworkComponent.context
        frameworkComponent.getConfiguration()
        MochaSdkInternal.walletComponent = DaggerWalletComponent(
            SystemClock2(),
            context,
            frameworkComponent.dispatcher,
            frameworkComponent.apiClient,
            frameworkComponent.dataSource,
        )
    }

    private fun setUpRepositories(
        context: Context,
    ) {
        MochaSdkInternal.repository = AppComponent(module.AppModule(), context, SdkSettings())

        val frameworkComponent = MochaSdkInternal.framework as FrameworkComponent
        frameworkComponent.getConfiguration()
        // Wraps the configured test variant in a holder for the search component.
        val testVariantData = z(sdk.config.testVariant)
        val preferenceStore = frameworkComponent.dataSource
        val repositoryComponent = MochaSdkInternal.repository as AppComponent
        val quickLinksRepository =
            repositoryComponent.quickLinksRepository()
        val searchQuery = frameworkComponent.eventStreamProvider.get()
        MochaSdkInternal.searchWidget = SearchComponent(
            testVariantData,
            ime.AppComponents.ComponentHolder.privateInstance,
            preferenceStore,
            frameworkComponent.dispatcher.real,
            searchQuery,
            quickLinksRepository,
        )
        (frameworkComponent.machineLearningProvider.get() as MachineLearning).initialize(context)

        // These two must be set before getMonetisedLinkForDomain, createCashBackLink or
        // onLocationPermissionChanged are used, because all of them read them from sdk.
        sdk.monetisationRepository = repositoryComponent.monetisationRepository.get()
        sdk.locationRepository = repositoryComponent.locationRepository.get()
    }

    private fun setUpClassHolders(
        config: MochaSdkConfig,
        syncStatusLiveData: a0_2<SyncStatus>,
        context: Context,
    ) {
        // Assigned first because setUpRepositories and the accessors read sdk.config, and
        // setUpRepositories later fills in its monetisation and location repositories.
        sdk = SdkCore(config)
        val appContext = context.applicationContext

        // One-time time-zone rules initialisation
        if (!oa.a_2.a.getAndSet(true)) {
            val initializer = oa.b_2(appContext)
            if (wk.h_2.a.get()) {
                throw IllegalStateException("Already initialized")
            }
            if (!wk.h_2.b.compareAndSet(null, initializer)) {
                throw IllegalStateException("Initializer was already set, possibly with a default during initialization")
            }
        }

        val moshiBuilder = ie.f0_2.a_2()
        moshiBuilder.a(TriggerAdapterFactory.instance)
        moshiBuilder.b(LocalDateTimeJsonAdapter())
        moshiBuilder.b(ApiTriggerConditionContextContextAdapter())
        moshiBuilder.b(ApiImplementationConfigAdapter())
        val moshi = ie.f0_2(moshiBuilder)

        // AES-256 GCM master key for the encrypted preferences
        val spec = KeyGenParameterSpec.Builder("_androidx_security_master_key_", 3)
            .setBlockModes("GCM")
            .setEncryptionPaddings("NoPadding")
            .setKeySize(256)
            .build()
        // The spec above is applied to this builder before the key is built and used for the
        // preferences.
        val masterKeyBuilder = l1.b_2.a_2(appContext)
        masterKeyBuilder.b(spec)
        val preferences: SharedPreferences = l1.a_2.a(
            appContext,
            "mocha_preferences",
            masterKeyBuilder.a(),
            l1.a_2.b_2.AES256_SIV,
            l1.a_2.c_2.AES256_GCM,
        )
        val preferenceStore = PreferenceStore(moshi, preferences)

        // Assigned before DatabaseComponent is constructed, so the converters share the Moshi
        // instance built above, with its custom adapters.
        DatabaseConverters.moshi = moshi

        // noBackupFilesDir is excluded from Android Auto Backup, so the database is not restored
        // onto another device.
        val databasePath = File(appContext.noBackupFilesDir, "mocha.db")
        MochaSdkInternal.database =
            DatabaseComponent(
                appContext,
                preferenceStore,
                databasePath.path,
            )

        // The campaign id is what is passed on as the API key.
        val apiKey = sdk.config.campaignId
        val testVariant = sdk.config.testVariant

        // The sandbox flag swaps both the authentication host and the endpoint host together.
        val apiUrls =
            if (sdk.config.sandbox) {
                ApiUrls(
                    authenticationUrl = "https://auth-sandbox.sdk-api.example/",
                    endpointUrl = "https://wallet-sandbox.sdk-api.example/",
                )
            } else {
                ApiUrls(
                    authenticationUrl = "https://auth.sdk-api.example/",
                    endpointUrl = "https://wallet.sdk-api.example/",
                )
            }

        val database = (MochaSdkInternal.database as DatabaseComponent).database.get()
        MochaSdkInternal.framework = FrameworkComponent(
            app.image.GifByteBufferHelper(),
            app.di.AppHolder.component,
            preferenceStore,
            moshi,
            apiKey,
            testVariant,
            apiUrls,
            database,
            syncStatusLiveData,
        )
    }

    /**
     * Creates a Mocha link out of a standard link.
     *
     * @param url standard link
     * @return a Mocha link
     */
    @JvmStatic
    fun createMochaLink(url: String): MochaLink {
        return MochaLink(url)
    }

    /**
     * Create a new signed cashback link from received link.
     *
     * @param url standard link
     * @return Link with the signed user details
     */
    @JvmStatic
    fun createCashBackLink(url: String): String = performInitCheck {
        val newBase = sdk.monetisationRepository.linkBuilder.baseUrls.deepLinkBaseUrl
        return@performInitCheck sdk.monetisationRepository.linkBuilder.buildSignedUrl(url, newBase)
    }

    /**
     * Notify the SDK that the app's location runtime permission has been changed by the end user
     */
    @JvmStatic
    fun onLocationPermissionChanged() = performInitCheck {
        BackgroundTask.runAsyncWithoutCallback { sdk.locationRepository.onLocationPermissionChanged() }
    }

    /**
     * Throws MochaSdkException without running function when start has not completed.
     */
    private fun <T> performInitCheck(function: () -> T): T {
        if (!init) throw MochaSdkException("Mocha Sdk has not been initialised")
        return function()
    }

    /**
     * Returns an instance of [MochaUserSdk] used to access user information.
     *
     * @return An instance of [MochaUserSdk]
     */
    fun User(): MochaUserSdk = performInitCheck {
        userSdk
    }

    /**
     * Returns an instance of [MochaShopSdk] used to access shop information.
     *
     * @return An instance of [MochaShopSdk]
     */
    fun Shop(): MochaShopSdk = performInitCheck {
        shopSdk
    }

    /**
     * Returns an instance of [MochaSdkQuickLinks] used to access quick links.
     *
     * @return An instance of [MochaSdkQuickLinks]
     */
    @JvmStatic
    fun QuickLinks(): MochaSdkQuickLinks = performInitCheck {
        quickLinksSdk
    }

    /**
     * Returns an instance of [MochaSdkSearch] used to access search configuration
     *
     * @return An instance of [MochaSdkSearch]
     */
    @JvmStatic
    fun Search(): MochaSdkSearch = performInitCheck {
        searchSdk
    }

    /**
     * Returns an instance of [MochaSdkKeyboardThemes]
     */
    @JvmStatic
    fun KeyboardThemes(): MochaSdkKeyboardThemes = performInitCheck {
        keyboardThemesSdk
    }

    /**
     * Returns an instance of [MochaSdkProperties]
     */
    @JvmStatic
    fun Config(): MochaSdkProperties = performInitCheck {
        configSdk
    }

    /**
     * Returns an instance of the Events SDK.
     *
     * @return An instance of the Events SDK
     */
    @JvmStatic
    fun Events(): MochaEventsSdk = performInitCheck {
        (MochaSdkInternal.events as EventsComponentImpl).eventsSdk
    }

    /**
     * Returns an instance of the Analytics SDK.
     *
     * @return An instance of the Analytics SDK
     */
    @JvmStatic
    fun Analytics(): MochaAnalyticsSdk = performInitCheck {
        (MochaSdkInternal.analyticsComponent as AnalyticsComponentImpl).analyticsSdkProvider.get()
    }

    /**
     * Returns an instance of the Content SDK.
     *
     * @return An instance of the Content SDK
     */
    @JvmStatic
    fun Content(): MochaContentSdk = performInitCheck {
        (MochaSdkInternal.content as ContentComponentImpl).sdkProviderFactory.get()
    }

    /**
     * Returns an instance of MochaSdkBanners, used to access banners
     *
     * @return An instance of the banners SDK.
     */
    @JvmStatic
    fun Banners(): MochaSdkBanners = performInitCheck {
        bannersSdk
    }

    /**
     * Returns an instance of the Products SDK.
     *
     * @return An instance of the Products SDK
     */
    @JvmStatic
    fun Products(): MochaProductsSdk = performInitCheck {
        // Unlike the other accessors, this returns a new MochaProductsSdk on each call.
        MochaProductsSdk((MochaSdkInternal.productsComponent as ProductsComponent).routeHandler)
    }

    /**
     * Returns an instance of MochaWalletSdk, used to access wallet
     *
     * @return An instance of the wallet SDK.
     */
    fun Wallet(): MochaWalletSdk = performInitCheck {
        walletSdk
    }

    /**
     * Reads through the search component set up in setUpRepositories, so it is guarded like the
     * other accessors.
     */
    val mochaSearchWidgetImpressions: SearchCounts
        get() = performInitCheck {
            (MochaSdkInternal.searchWidget as SearchComponent).searchApiProvider.get()
        }

    /**
     * Read from sdkFeatures, which start assigns after all components are built.
     */
    @JvmStatic
    internal fun Vibes(): VibesRepository = performInitCheck {
        sdkFeatures.vibesRepository
    }
}
