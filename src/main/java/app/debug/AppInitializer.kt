/*
 * Runs one-time process setup for the keyboard app: it settles the install variant, builds the app
 * component and publishes it to two global holders, starts the SDK, and wires the SDK's
 * sync-status and analytics LiveData to that component. It then runs the DI-injected initializers
 * and hooks activity creation so that activities and fragments get injected. Order matters here.
 * The component must be stored before ThemeComponentImpl and VibesDbModule read it, and `plugins`
 * is filled only by the injection step just before it is iterated. The last step installs
 * ToolbarItemsFactory as the toolbar default, and that factory reads the holders filled here.
 */
package app.debug

import activation.ActivationContract
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.navigation.u_2
import com.calsara.keemojikeyboard.keyboard.R
import com.calsara.keyboard.CalsaraApplication
import com.calsara.keyboard.VibesSyncNotifier
import com.qualeren.keyboard.framework.vibesSyncStatus.internal.SimpleMochaSyncStatus
import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.MochaSdkConfig
import com.qualeren.sdk.internal.framework.data.SdkPreferences
import dagger.android.AndroidInjection
import app.di.AppComponent
import app.di.AppHolder
import ime.AppComponents
import app.injection.AppComponent as InjectionAppComponent
import app.image.GifByteBufferHelper
import javax.inject.Inject
import fg.LoggingFlags
import app.ui.Initializer
import androidx.lifecycle.g_2
import app.theme2.KeyboardThemeRepository
import app.theme2.ThemeComponentImpl
import kotlin.concurrent.thread
import app.keyboard.factory.MonetizationConfig
import app.keyboard.factory.ToolbarConfig
import variant.TestVariant
import app.vibes3.VibesDbModule
import vibesstate.VibesHolder

object AppInitializer {
    @Inject
    lateinit var plugins: Set<@JvmSuppressWildcards Initializer>
    private var initialized = false

    fun init(context: Context) {
        if (initialized) {
            return
        }
        // The flag is set before any work, so a call that throws partway still leaves every later
        // call returning at once.
        initialized = true

        // Throws ClassCastException if the application class is not CalsaraApplication.
        val calsaraApp = context.applicationContext as CalsaraApplication

        val campaignId = calsaraApp.getString(R.string.mocha_core_campaign_id)

        // Ensure an install variant is set. If not, choose one at random, and persist it.
        if (!GifByteBufferHelper.hasInstallVariant(calsaraApp)) {
            val randomVariant = TestVariant.values().random()
            GifByteBufferHelper.saveInstallVariant(calsaraApp, randomVariant)
        }

        // requireNotNull throws IllegalArgumentException when the preference holds no string, so
        // this read depends on saveInstallVariant storing to this same file and key.
        val installVariant = requireNotNull(
            SdkPreferences.getNamedPreferences(calsaraApp, "InstallVariant", 0).getString("install_variant", null)
        ).let {
            TestVariant.fromValue(it)
        }

        val monetizationConfig = MonetizationConfig(
            campaignId = campaignId,
            testVariant = installVariant
        )

        u_2.c()

        // Build up the component.
        val appContext = calsaraApp.applicationContext
        val component = AppComponent(
            appContext,
            monetizationConfig,
        )
        // The same instance goes into both holders, and ToolbarItemsFactory reads from each of
        // them.
        AppHolder.component = component
        AppComponents.ComponentHolder.privateInstance = component

        u_2.c()

        LoggingFlags.component = ThemeComponentImpl(
            AppComponents.ComponentHolder.privateInstance
        )

        VibesHolder.vibesDbModule = VibesDbModule(
            AppComponents.ComponentHolder.privateInstance
        )

        VibesHolder.vibesEnabled = true

        // Start the Mocha SDK
        MochaSdk.start(
            context = appContext,
            config = MochaSdkConfig(
                campaignId = campaignId, testVariant = installVariant
            ),
        )

        val vibesStatus = AppHolder.component.getVibesSyncStatus()

        // The cast throws ClassCastException if the component returns another status type; the
        // same holds for the secondary status below.
        val primaryStatus = vibesStatus.primaryStatus() as SimpleMochaSyncStatus
        // Removing the observer before observeForever keeps it registered only once on this
        // LiveData, even if the same status object was registered before.
        MochaSdk.syncStatusLiveData
            .removeObserver(primaryStatus.observer)
        MochaSdk.syncStatusLiveData
            .observeForever(primaryStatus.observer)

        val secondaryStatus = vibesStatus.secondaryStatus() as SimpleMochaSyncStatus
        MochaSdk.syncStatusLiveData
            .removeObserver(secondaryStatus.observer)
        MochaSdk.syncStatusLiveData
            .observeForever(secondaryStatus.observer)
        // The secondary status reloads the downloadable keyboard themes from the SDK's synced ones.
        secondaryStatus.addListener { thread { (AppHolder.component.getThemeRepository() as KeyboardThemeRepository).downloadableThemesRepo.updateThemes() } }

        // Register events from mocha analytics to our way of logging events
        MochaSdk.Analytics()
            .analyticEventLiveData
            .observeForever(g_2(AppHolder.component.getAnalyticsSink(), 2))

        // Component plugins initialize before the injection step below; the injected plugins set
        // runs only after that step.
        AppHolder.component.keyboardPlugins().forEach { it.initialize() }

        // Fills the plugins of this initializer and the application's Android injector.
        val javaDIMainAppComponent = InjectionAppComponent(calsaraApp)
        javaDIMainAppComponent.inject(this)
        javaDIMainAppComponent.inject(calsaraApp)

        // A third observer, added with no prior removal, forwards every sync status to
        // VibesSyncNotifier together with the context passed to init.
        MochaSdk.syncStatusLiveData
            .observeForever { VibesSyncNotifier.onSyncStatusChanged(context, it) }

        plugins.forEach { it.initialize() }

        calsaraApp.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
                // Only activities implementing ActivationContract are injected; other activities
                // pass through untouched.
                if (activity is ActivationContract) {
                    AndroidInjection.inject(activity)
                    // Registering with recursive = true also delivers callbacks for child
                    // fragments nested inside this activity's fragments.
                    if (activity is FragmentActivity) {
                        (activity as FragmentActivity).supportFragmentManager.registerFragmentLifecycleCallbacks(
                            FragmentInjector(), true
                        )
                    }
                }
            }

            override fun onActivityStarted(activity: Activity) {}

            override fun onActivityResumed(activity: Activity) {}

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {}

            override fun onActivitySaveInstanceState(
                activity: Activity,
                outState: Bundle
            ) {
            }

            override fun onActivityDestroyed(activity: Activity) {}
        })

        // This is set last, after the holders it reads have been filled.
        ToolbarConfig.defaultFactory = ToolbarItemsFactory
    }
}
