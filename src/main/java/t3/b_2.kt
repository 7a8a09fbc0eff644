/*
 * Network tracker for API 24 and newer. c registers for default-network callbacks and seeds the
 * state from the current active network. Capability changes and losses then go through update,
 * which stores the value for a() and passes it to writer; stop unregisters.
 */
package t3

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import androidx.annotation.RequiresApi
import app.batch.Sink

/**
 * Follows the default network through a ConnectivityManager callback (API 24 and newer); each
 * change is handed to writer.
 */
@RequiresApi(Build.VERSION_CODES.N)
class b_2(private val writer: Sink<NetworkInfo>) : ConnectivityManager.NetworkCallback(), d_2 {
    /**
     * Written on callback threads and read by a() from any thread, hence volatile; it holds OTHER
     * until the first update.
     */
    @Volatile
    private var latest = NetworkInfo(NetworkInfo.OTHER)

    override fun c(context: Context) {
        // Without a ConnectivityManager nothing is registered, and a() keeps returning OTHER.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return
        try {
            manager.registerDefaultNetworkCallback(this)
            val active = manager.activeNetwork
            val capabilities = if (active == null) null else manager.getNetworkCapabilities(active)
            // Reads the current default network once, so a() has a value without waiting for a
            // callback; no active network, or no capabilities for it, gives NOT_CONNECTED.
            update(if (capabilities == null) NetworkInfo(NetworkInfo.NOT_CONNECTED) else infoOf(capabilities))
        } catch (e: SecurityException) {
            // A SecurityException is logged and swallowed, and this initial update is skipped.
            i4.a_2.b(e4.c_2.a, "We couldn't register a Network Callback, the network information reported will be less accurate.", e, 4)
        }
    }

    override fun stop(context: Context) {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return
        try {
            manager.unregisterNetworkCallback(this)
        } catch (e: IllegalArgumentException) {
            // Not registered
        }
    }

    override fun a(): NetworkInfo = latest

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        update(infoOf(networkCapabilities))
    }

    override fun onLost(network: Network) {
        // Losing the default network reports NOT_CONNECTED until another network's capabilities
        // arrive.
        update(NetworkInfo(NetworkInfo.NOT_CONNECTED))
    }

    private fun update(info: NetworkInfo) {
        latest = info
        writer.accept(info)
    }

    private fun infoOf(capabilities: NetworkCapabilities): NetworkInfo {
        // The checks run in order, so a network with both Wi-Fi and cellular transport counts as
        // WIFI; a network with none of the three counts as OTHER.
        val connectivity = when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkInfo.WIFI
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NetworkInfo.ETHERNET
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkInfo.CELLULAR
            else -> NetworkInfo.OTHER
        }
        return NetworkInfo(connectivity)
    }
}
