/*
 * Sets up the analytics SDK once per process inside the constructor, then acts as a sink listener
 * that forwards errors, events and user properties to an SDK logger. The constructor builds a
 * configuration and validates the environment name. On the first run in the process it then fills
 * the static fields of a shared core object: app identity, an NTP-synchronised clock, an HTTP
 * client, thread pools, and native-crash, network and user-info storage. After that it starts the
 * configured features and adds a shutdown hook. A logger is created and this instance registered
 * with the sink only when the initialised flag l3.b_2.b ends up true.
 */
package app.analytics.datadog

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsSink
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import app.collections.l2_2
import com.calsara.keemojikeyboard.keyboard.R
import g5.f_2
import g5.i_2
import ij.c0_2
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.Locale
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import tb.e_2
import tb.h_2
import uj.f0_2
import uj.w_2
import v3.l_2

/**
 * The sink is not stored; it is used once, to register this instance at the end of the
 * constructor.
 */
class DatadogAnalytics(analytics: AnalyticsSink, context: Context) : AnalyticsSink.Listener {
    /**
     * Assigned only at the end of the constructor when the initialised flag is set. Registration
     * with the sink happens after that assignment, and the callbacks below use it without a check.
     */
    lateinit var logger: i4.a_2

    init {
        // Both values come from resources; an env that fails the pattern check further down stops
        // setup.
        val token = context.getString(R.string.mocha_analytics_datadog_token)
        val env = context.getString(R.string.mocha_analytics_datadog_env)
        val configurationBuilder = m3.a_2.g
        val logsFeature = m3.a_2.i
        val rumFeature = m3.a_2.l
        val additionalConfig = emptyMap<String, Any>()
        val coreDefaults = m3.a_2.h
        m3.a_2.a_3.a(configurationBuilder, arrayOf<i_2>(), f_2())

        val userLogger = e4.c_2.b
        val disabledFeatureMessage =
            "The %s feature has been disabled in your Configuration.Builder, but you're trying to edit the RUM configuration with the %s() method."
                .format(Locale.US, "RUM", "trackInteractions")
        i4.a_2.b(userLogger, disabledFeatureMessage, null, 6)

        val logsEndpoint = l3.c_2.c(5)
        val logsConfig = m3.a_2.c_2.b_2(logsEndpoint, logsFeature.b, logsFeature.c)
        l3.c_2.c(5)
        m3.a_2.c_2.c_3.b(rumFeature, "https://rum-http-intake.logs.datadoghq.eu", 0.0f, null, 510)
        val coreConfig = m3.a_2.b_2.a(coreDefaults, 0, 0, 510)
        // Traces, crash reports and RUM are passed as null here, and the debug rebuild below keeps
        // RUM null, so of the feature branches further down only the logs branch runs.
        var configuration = m3.a_2(coreConfig, logsConfig, null, null, null, additionalConfig)

        // A repeated construction finds the flag already set, logs a warning and skips setup. It
        // still reaches the logger creation at the end, because that step reads the same flag.
        if (l3.b_2.b.get()) {
            i4.a_2.f(userLogger, "The Datadog library has already been initialized.", null, 6)
        } else {
            // The application context, not the caller's, is what gets stored in the weak reference
            // and registered with receivers and lifecycle callbacks.
            val appContext = context.applicationContext
            // flag 2: the app is debuggable
            l3.b_2.d = (context.applicationInfo.flags and 2) != 0
            // Accepts 1 to 196 characters: up to 195 from the allowed set, including ':', then one
            // final character from the set without ':'. For example "prod:eu" matches, "prod:"
            // fails on its trailing colon, and "" fails because at least one character is
            // required.
            val envPattern = Pattern.compile("[a-zA-Z0-9_:./-]{0,195}[a-zA-Z0-9_./-]")
            val envValid: Boolean
            if (!envPattern.matcher(env).matches()) {
                // Debuggable builds throw from the constructor. Release builds only log and leave
                // the SDK uninitialised, so no logger is created and nothing is registered.
                if (l3.b_2.d) {
                    throw IllegalArgumentException("The environment name should contain maximum 196 of the following allowed characters [a-zA-Z0-9_:./-] and should never finish with a semicolon.In this case the Datadog SDK will not be initialised.")
                }
                i4.a_2.b(
                    userLogger,
                    "The environment name should contain maximum 196 of the following allowed characters [a-zA-Z0-9_:./-] and should never finish with a semicolon.In this case the Datadog SDK will not be initialised.",
                    null,
                    6,
                )
                envValid = false
            } else {
                envValid = true
            }
            if (envValid) {
                val isDebuggable = l3.b_2.d
                val currentCore = configuration.a
                // Only when the app is debuggable and the core flag b is set is the core copied
                // with changed values and l3.b_2.c set to 2. The logs, traces, crash and extra
                // entries are carried over unchanged.
                if (isDebuggable and currentCore.b) {
                    val debugCore = m3.a_2.b_2.a(currentCore, 1, 1, 487)
                    val currentRum = configuration.e
                    val debugRum = if (currentRum == null) null else m3.a_2.c_2.c_3.b(currentRum, null, 100.0f, null, 507)
                    configuration = m3.a_2(debugCore, configuration.b, configuration.c, configuration.d, debugRum, configuration.f)
                    l3.b_2.c = 2
                }
                val coreFeature = n3.a_2.a
                val core = configuration.a
                // This guard ensures the shared core fields are filled once per process. The flag
                // is set only as the block's last step, so if any step throws first, it stays
                // unset and a later attempt reruns the whole block.
                if (!n3.a_2.e.get()) {
                    n3.a_2.y = core.e
                    n3.a_2.C = core.h.a
                    n3.a_2.p = appContext.packageName
                    val packageInfo: PackageInfo? = try {
                        appContext.packageManager.getPackageInfo(n3.a_2.p, 0)
                    } catch (e: PackageManager.NameNotFoundException) {
                        i4.a_2.b(e4.c_2.b, "Unable to read your application's version name", e, 4)
                        null
                    }
                    // A null versionName falls back to versionCode as text, e.g. 42 becomes "42";
                    // a package that can't be read gives "?".
                    val versionName = if (packageInfo != null) {
                        packageInfo.versionName ?: packageInfo.versionCode.toString()
                    } else {
                        "?"
                    }
                    n3.a_2.q = versionName
                    n3.a_2.o = token
                    n3.a_2.r = appContext.packageName
                    n3.a_2.u = null
                    n3.a_2.w = env
                    n3.a_2.x = ""
                    n3.a_2.f = WeakReference(appContext)

                    // Only the app's main process counts as the main process
                    val myPid = android.os.Process.myPid()
                    // If the service, its process list or a matching pid entry is missing, the
                    // process counts as main. Otherwise it is main only when the process name
                    // equals the package name, so a process named "pkg:remote" for package "pkg"
                    // is not main.
                    val manager = appContext.getSystemService("activity") as? ActivityManager
                    val processInfo = manager?.runningAppProcesses?.firstOrNull { it.pid == myPid }
                    n3.a_2.v = if (processInfo == null) {
                        true
                    } else {
                        appContext.packageName == processInfo.processName
                    }

                    // NTP-synchronised clock
                    val ntpHosts = listOf(
                        "0.datadog.pool.ntp.org",
                        "1.datadog.pool.ntp.org",
                        "2.datadog.pool.ntp.org",
                        "3.datadog.pool.ntp.org",
                    )
                    val minutes = TimeUnit.MINUTES
                    // 30 minutes is 1,800,000 ms and 5 minutes is 300,000 ms; both go to the sync
                    // service along with the timeout values read above.
                    val thirtyMinutesMs = minutes.toMillis(30L)
                    val fiveMinutesMs = minutes.toMillis(5L)
                    val syncListener = d4.b_2()
                    val ntpTimeoutMs = rb.b_2.b
                    val ntpMaxResponseMs = rb.b_2.c
                    val localClock = l2_2()
                    // Private shared preferences back the cache that the response cache wraps, so
                    // stored clock data persists across process restarts.
                    val sharedPreferences = appContext.getSharedPreferences("com.lyft.kronos.shared_preferences", Context.MODE_PRIVATE)
                    val clockCache = sb.b_2(sharedPreferences)
                    // The local clock must not itself be a synchronised clock
                    if ((localClock as Any) is rb.c_2) {
                        throw IllegalArgumentException("Local clock should implement Clock instead of KronosClock")
                    }
                    val ntpClient = e_2(localClock, ntp.InetHostResolver(), ntp.DefaultDatagramFactory())
                    val responseCache = ntp.PrefsOffsetCache(clockCache, localClock)
                    val syncService: h_2 = tb.i_2(
                        ntpClient,
                        localClock,
                        responseCache,
                        syncListener,
                        ntpHosts,
                        ntpTimeoutMs,
                        fiveMinutesMs,
                        thirtyMinutesMs,
                        ntpMaxResponseMs,
                    )
                    val syncedClock = sb.a_2(syncService, localClock)
                    syncService.b()
                    // The wrapped clock is stored only after b() has been called on the sync
                    // service; the time provider in j is built from it further down.
                    n3.a_2.n = syncedClock

                    // HTTP client
                    val connectionSpec: uj.i_2 = if (core.a) {
                        uj.i_2.g
                    } else {
                        val specBuilder = uj.i_2.a_2(uj.i_2.e)
                        specBuilder.f(f0_2.TLS_1_2, f0_2.TLS_1_3)
                        specBuilder.d()
                        specBuilder.c(*n3.a_2.d)
                        specBuilder.a()
                    }
                    val clientBuilder = uj.v_2.a_2()
                    val timeoutMs = n3.a_2.b
                    // The same timeout, n3.a_2.b milliseconds, is applied to two separate client
                    // timeout fields.
                    clientBuilder.s = vj.b_2.b(timeoutMs, TimeUnit.MILLISECONDS)
                    clientBuilder.v = vj.b_2.b(timeoutMs, TimeUnit.MILLISECONDS)
                    val protocols = listOf<w_2?>(w_2.HTTP_2, w_2.HTTP_1_1).toMutableList()
                    // For the fixed list [HTTP_2, HTTP_1_1] none of these checks can fail: it
                    // contains HTTP/1.1 and holds no prior-knowledge, HTTP/1.0 or null entry. The
                    // SPDY_3 removal then changes nothing.
                    require(w_2.H2_PRIOR_KNOWLEDGE in protocols || w_2.HTTP_1_1 in protocols) {
                        "protocols must contain h2_prior_knowledge or http/1.1: $protocols"
                    }
                    require(w_2.H2_PRIOR_KNOWLEDGE !in protocols || protocols.size <= 1) {
                        "protocols containing h2_prior_knowledge cannot use other protocols: $protocols"
                    }
                    require(w_2.HTTP_1_0 !in protocols) {
                        "protocols must not contain http/1.0: $protocols"
                    }
                    require(null !in protocols) {
                        "protocols must not contain null"
                    }
                    protocols.remove(w_2.SPDY_3)
                    // Whenever a new value differs from the builder's current one, x is reset to
                    // null before the value is stored. The same step repeats for connection specs,
                    // proxy and authenticator.
                    if (protocols != clientBuilder.p) {
                        clientBuilder.x = null
                    }
                    clientBuilder.p = Collections.unmodifiableList(protocols)
                    val connectionSpecs = listOf(connectionSpec)
                    if (connectionSpecs != clientBuilder.o) {
                        clientBuilder.x = null
                    }
                    clientBuilder.o = vj.b_2.x(connectionSpecs)
                    clientBuilder.a(s3.e_2())
                    val proxy = core.f
                    // Proxy and authenticator are applied only when a proxy is configured; with a
                    // null proxy the builder keeps its defaults.
                    if (proxy != null) {
                        if (proxy != clientBuilder.l) {
                            clientBuilder.x = null
                        }
                        clientBuilder.l = proxy
                        val proxyAuthenticator = core.g
                        if (proxyAuthenticator != clientBuilder.m) {
                            clientBuilder.x = null
                        }
                        clientBuilder.m = proxyAuthenticator
                    }
                    n3.a_2.m = uj.v_2(clientBuilder)

                    val hostList = n3.a_2.g
                    val previousHosts = hostList.a
                    val lowerCaseHosts = core.c.map { it.lowercase(Locale.US) }
                    // Configured hosts are lowercased with the US locale and appended to the
                    // existing list, e.g. existing ["a.com"] plus "API.Example.io" gives ["a.com",
                    // "api.example.io"].
                    hostList.a = previousHosts + lowerCaseHosts
                    n3.a_2.D = core.i

                    n3.a_2.A = ScheduledThreadPoolExecutor(1)
                    val availableProcessors = Runtime.getRuntime().availableProcessors()
                    // Pool threads beyond the core size of one end after n3.a_2.c milliseconds
                    // idle.
                    n3.a_2.B = ThreadPoolExecutor(1, availableProcessors, n3.a_2.c, TimeUnit.MILLISECONDS, LinkedBlockingDeque<Runnable>())
                    // Built from the synchronised clock stored in n, so it must come after the
                    // clock setup; the native-crash setup and storages below use it.
                    n3.a_2.j = d4.a_2(n3.a_2.n)

                    // Native-crash handling is set up only in the main process.
                    if (n3.a_2.v) {
                        val ndkExecutor = coreFeature.b()
                        val ndkLogGenerator = k4.b_2(
                            n3.a_2.r,
                            "ndk_crash",
                            n3.a_2.h,
                            n3.a_2.l,
                            n3.a_2.j,
                            n3.a_2.t,
                            n3.a_2.w,
                            n3.a_2.q,
                        )
                        val ndkReader = app.crash.NdkCrashDeserializer(e4.c_2.a)
                        val ndkParser = w4.a_2()
                        val ndkNetworkReader = t3.c_2(e4.c_2.a)
                        val ndkUserReader = userinfo.UserInfoDeserializer(e4.c_2.a)
                        val ndkLogger = e4.c_2.a
                        val ndkTimeProvider = n3.a_2.j
                        val ndkEncryption = n3.a_2.C
                        // Each storage pipeline here and below uses a plain file handler, or wraps
                        // it with the encryption from core.h.a when that value is non-null.
                        val ndkFileHandler: l_2 = if (ndkEncryption == null) {
                            x3.e_2(ndkLogger)
                        } else {
                            v3.a_2(ndkEncryption, x3.e_2(ndkLogger))
                        }
                        val ndkHandler = b5.b_2(
                            appContext,
                            ndkExecutor,
                            ndkLogGenerator,
                            ndkReader,
                            ndkParser,
                            ndkNetworkReader,
                            ndkUserReader,
                            ndkLogger,
                            ndkTimeProvider,
                            ndkFileHandler,
                        )
                        n3.a_2.z = ndkHandler
                        ndkHandler.c()
                    }

                    // The value stored in k here is passed to the network and user-info storages
                    // below.
                    n3.a_2.k = z3.b_2()
                    val systemReceiver = c4.b_2()
                    n3.a_2.i = systemReceiver
                    // The receiver is stored in the shared field first, then registered with the
                    // application context.
                    systemReceiver.c(appContext)

                    val networkConsent = n3.a_2.k
                    val networkExecutor = coreFeature.b()
                    val networkLogger = e4.c_2.a
                    val networkEncryption = n3.a_2.C
                    val networkFileHandler: l_2 = if (networkEncryption == null) {
                        x3.e_2(networkLogger)
                    } else {
                        v3.a_2(networkEncryption, x3.e_2(networkLogger))
                    }
                    val networkStorage = b5.f_2(appContext, networkConsent, networkExecutor, networkFileHandler, e4.c_2.a)
                    val networkWriter = w3.g_2(networkStorage, coreFeature.b(), e4.c_2.a)
                    // API 24 and later get one provider and older versions the other; both wrap
                    // the same writer, and the chosen one is registered with the context right
                    // after being stored.
                    val networkProvider: t3.d_2 = if (Build.VERSION.SDK_INT >= 24) {
                        t3.b_2(networkWriter)
                    } else {
                        t3.a_2(networkWriter)
                    }
                    n3.a_2.h = networkProvider
                    networkProvider.c(appContext)

                    val userConsent = n3.a_2.k
                    val userExecutor = coreFeature.b()
                    val userLoggerInternal = e4.c_2.a
                    val userEncryption = n3.a_2.C
                    val userFileHandler: l_2 = if (userEncryption == null) {
                        x3.e_2(userLoggerInternal)
                    } else {
                        v3.a_2(userEncryption, x3.e_2(userLoggerInternal))
                    }
                    // User-info storage follows the same pattern as the network storage, and its
                    // writer ends up in the holder stored in l.
                    val userStorage = b5.g_2(appContext, userConsent, userExecutor, userFileHandler, e4.c_2.a)
                    val userWriter = w3.g_2(userStorage, coreFeature.b(), e4.c_2.a)
                    n3.a_2.l = userinfo.UserInfoHolder(userWriter)
                    n3.a_2.e.set(true)
                }

                val extraConfig = configuration.f
                // Source and SDK version are overridden only by non-blank strings in the extra
                // map. The map is empty here, so neither field changes.
                val source = extraConfig["_dd.source"]
                if (source is String && !source.isBlank()) {
                    n3.a_2.s = source
                }
                val sdkVersion = extraConfig["_dd.sdk_version"]
                if (sdkVersion is String && !sdkVersion.isBlank()) {
                    n3.a_2.t = sdkVersion
                }
                val logs = configuration.b
                if (logs != null) {
                    // The logs configuration starts two separate features with the same settings.
                    j4.a_2.f.c(appContext, logs)
                    o5.a_2.f.c(appContext, logs)
                }
                val traces = configuration.c
                if (traces != null) {
                    j5.a_2.f.c(appContext, traces)
                }
                val rum = configuration.e
                if (rum != null) {
                    val applicationId = n3.a_2.u
                    // A missing or blank application id only logs a warning; RUM is still started.
                    if (applicationId == null || applicationId.isBlank()) {
                        i4.a_2.f(
                            e4.c_2.b,
                            "You're trying to enable RUM but no Application Id was provided. Please pass this value into the Datadog Credentials:\nval credentials = Credentials(\"<CLIENT_TOKEN>\", \"<ENVIRONMENT>\", \"<VARIANT>\", \"<APPLICATION_ID>\")\nDatadog.initialize(context, credentials, configuration, trackingConsent);",
                            null,
                            6,
                        )
                    }
                    t4.b_2.f.c(appContext, rum)
                    p5.a_2.f.c(appContext, rum)
                }
                val crashReports = configuration.d
                if (crashReports != null) {
                    g4.b_2.f.c(appContext, crashReports)
                }
                n3.a_2.z.b(j4.a_2.f.b.c(), t4.b_2.f.b.c())
                // Activity lifecycle callbacks are registered only when the context is an
                // Application; the handler wraps the network provider stored in h.
                if (appContext is Application) {
                    val lifecycleHandler = r3.a_2(n3.a_2.h, appContext)
                    appContext.registerActivityLifecycleCallbacks(r3.b_2(lifecycleHandler))
                }
                // The flag is set before the hook is added, so a hook failure is logged and does
                // not stop the logger creation below. Only the IllegalStateException path also
                // calls l3.b_2.a().
                l3.b_2.b.set(true)
                try {
                    val shutdownThread = Thread(l3.a_2.t, "datadog_shutdown")
                    Runtime.getRuntime().addShutdownHook(shutdownThread)
                } catch (e: IllegalStateException) {
                    i4.a_2.b(e4.c_2.a, "Unable to add shutdown hook, Runtime is already shutting down", e, 4)
                    l3.b_2.a()
                } catch (e: IllegalArgumentException) {
                    i4.a_2.b(e4.c_2.a, "Shutdown hook was rejected", e, 4)
                } catch (e: SecurityException) {
                    i4.a_2.b(e4.c_2.a, "Security Manager denied adding shutdown hook ", e, 4)
                }
            }
        }

        // The flag is read again, so both a first successful setup and an earlier one reach this
        // point. An invalid env in a release build leaves it false: logger stays unassigned and
        // the sink never calls this listener.
        if (l3.b_2.b.get()) {
            val loggerBuilder = i4.a_2.a_3()
            loggerBuilder.d = false
            // With d set to false, the handler is either built by the builder when its flag b is
            // set, or a c0_2 instance otherwise.
            val handler: m4.e_2 = if (loggerBuilder.b) loggerBuilder.a() else c0_2()
            logger = i4.a_2(handler)
            // Registration comes last, after logger is assigned.
            analytics.register(this)
        }
    }

    override fun onError(throwable: Throwable) {
        // A null message is replaced by a fixed text, and the throwable is still attached.
        i4.a_2.b(logger, throwable.message ?: "Error occurred", throwable, 4)
    }

    override fun onEvent(event: AnalyticsEvent) {
        // Name, params and schema version pass through unchanged, and the third argument is always
        // null.
        logger.e(event.name, event.params, null, event.schemaVersion)
    }

    override fun onUserProperty(name: String, value: String?) {
        // A null value is replaced by e4.a_2.a before storing, so null is never passed to put.
        logger.b.put(name, value ?: e4.a_2.a)
    }
}
