/*
 * Network tracker for older devices. c registers it for connectivity broadcasts, each broadcast
 * rereads the active network, and the result is both kept for a() and pushed to writer; stop
 * unregisters it.
 */
package t3

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager

/**
 * Follows the network through the connectivity broadcast (before API 24); each change is handed
 * to writer.
 */
@Suppress("DEPRECATION")
class a_2(private val writer: app.batch.Sink<NetworkInfo>) : BroadcastReceiver(), d_2 {
    /**
     * Written on the receiver thread and read by a() from any thread, hence volatile; it holds
     * OTHER until the first broadcast arrives.
     */
    @Volatile
    private var latest = NetworkInfo(NetworkInfo.OTHER)

    override fun c(context: Context) {
        // The connectivity broadcast is sticky, so registerReceiver returns the last one and the
        // state is filled at once instead of waiting for a change.
        val intent = context.registerReceiver(this, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        if (intent != null) {
            onReceive(context, intent)
        }
    }

    override fun stop(context: Context) {
        try {
            context.unregisterReceiver(this)
        } catch (e: IllegalArgumentException) {
            // Not registered
        }
    }

    override fun a(): NetworkInfo = latest

    override fun onReceive(context: Context, intent: Intent) {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val active = manager?.activeNetworkInfo
        val connectivity = when {
            // A missing manager, no active network, or an active network that is not connected all
            // map to NOT_CONNECTED; types other than Wi-Fi, Ethernet and mobile map to OTHER.
            active == null || !active.isConnected -> NetworkInfo.NOT_CONNECTED
            active.type == ConnectivityManager.TYPE_WIFI -> NetworkInfo.WIFI
            active.type == ConnectivityManager.TYPE_ETHERNET -> NetworkInfo.ETHERNET
            active.type == ConnectivityManager.TYPE_MOBILE -> NetworkInfo.CELLULAR
            else -> NetworkInfo.OTHER
        }
        val info = NetworkInfo(connectivity)
        latest = info
        writer.accept(info)
    }
}
