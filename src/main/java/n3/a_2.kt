package n3

import android.content.Context
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.CipherSuite

/**
 * The SDK's core, shared by every feature: the app's identity and credentials, the HTTP client,
 * the clocks, the device state providers and the executors. e is set once all of it is built.
 */
object a_2 {
    /** The core itself. */
    val a: a_2
        get() = this

    /** The HTTP timeout, in milliseconds. */
    @JvmField
    val b: Long = TimeUnit.SECONDS.toMillis(45)

    /** How long an idle persistence thread above the first is kept, in milliseconds. */
    @JvmField
    val c: Long = TimeUnit.SECONDS.toMillis(5)

    /** The cipher suites allowed on TLS 1.2 and 1.3 connections. */
    @JvmField
    val d: Array<CipherSuite> = arrayOf(
        CipherSuite.TLS_AES_128_GCM_SHA256,
        CipherSuite.TLS_AES_256_GCM_SHA384,
        CipherSuite.TLS_CHACHA20_POLY1305_SHA256,
        CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256,
        CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256,
        CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_256_GCM_SHA384,
        CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384,
        CipherSuite.TLS_ECDHE_ECDSA_WITH_CHACHA20_POLY1305_SHA256,
        CipherSuite.TLS_ECDHE_RSA_WITH_CHACHA20_POLY1305_SHA256,
    )

    @JvmField
    val e = AtomicBoolean(false)

    @JvmField
    var f: WeakReference<Context?> = WeakReference(null)

    /** The first-party hosts. */
    @JvmField
    val g = FirstPartyHosts()

    @JvmField
    var h: t3.d_2 = t3.d_2.NoOp

    @JvmField
    var i: c4.b_2? = null

    lateinit var j: d4.a_2

    lateinit var k: z3.b_2

    /** The user info; until set up, one that keeps it without writing it anywhere. */
    @JvmField
    var l: userinfo.UserInfoProvider = userinfo.UserInfoHolder(app.batch.NoOpSink())

    lateinit var m: uj.v_2

    lateinit var n: rb.c_2

    /** The client token. */
    @JvmField
    var o: String = ""

    /** The package name. */
    @JvmField
    var p: String = ""

    /** The app's version name. */
    @JvmField
    var q: String = ""

    /** The service name. */
    @JvmField
    var r: String = ""

    /** The source reported with uploads. */
    @JvmField
    var s: String = "android"

    /** The SDK version reported with events. */
    @JvmField
    var t: String = "1.0.0"

    /** The RUM application id. */
    @JvmField
    var u: String? = null

    /** Whether this is the app's main process. */
    @JvmField
    var v: Boolean = true

    /** The environment. */
    @JvmField
    var w: String = ""

    /** The variant. */
    @JvmField
    var x: String = ""

    /** The upload frequency: 0 normal, 1 frequent, 2 rare. */
    @JvmField
    var y: Int = 0

    @JvmField
    var z: b5.NdkCrashHandler = b5.NdkCrashHandler.NoOp

    /** Runs the uploads. */
    lateinit var A: ScheduledThreadPoolExecutor

    /** Runs the writes to storage. */
    lateinit var B: ExecutorService

    /** Encrypts the data kept on the device, if set. */
    @JvmField
    var C: v3.b_2? = null

    /** Hosts whose web views are tracked. */
    @JvmField
    var D: List<String> = emptyList()

    /** The uploads of the features set up. */
    @JvmField
    val uploaders = CopyOnWriteArrayList<DataUploadRunnable>()

    /** Sends every kept batch of every feature now, on the upload executor. */
    fun flush() {
        for (uploader in uploaders) {
            A.execute { uploader.uploadAll() }
        }
    }

    /** The executor for writes to storage. */
    fun b(): ExecutorService = B

    /** The delay between two uploads, from the upload frequency. */
    fun uploadDelayMs(): Long = when (y) {
        1 -> 1_000L
        2 -> 10_000L
        else -> 5_000L
    }

    /** Stops the core: receivers are unregistered, the clock and executors shut down. */
    fun stop() {
        if (!e.get()) {
            return
        }
        val context = f.get()
        if (context != null) {
            h.stop(context)
            i?.stop(context)
        }
        n.shutdown()
        A.shutdownNow()
        B.shutdownNow()
        f = WeakReference(null)
        e.set(false)
    }

    /** The first-party hosts, lowercase. */
    class FirstPartyHosts {
        @JvmField
        var a: List<String> = emptyList()
    }
}
