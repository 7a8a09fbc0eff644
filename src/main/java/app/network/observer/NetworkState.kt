/*
 * Checks reachability by asking ConnectivityManager for the capabilities of the active network,
 * and turns default-network callbacks into a stream of those answers. Each callback ignores its
 * arguments and re-reads the whole state through isNetworkAvailable. Repeated values are dropped,
 * so subscribers see only changes.
 */
package app.network.observer

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Handler
import hf.j_2
import io.reactivex.rxjava3.core.Observable

/**
 * Reads the connectivity of the active network from the system on each call.
 */
class NetworkState(
    private val context: Context,
    private val handler: Handler,
) : NetworkObserver {
    override fun isNetworkAvailable(): Boolean {
        val connectivityManager = context.getSystemService(ConnectivityManager::class.java)
        // No active network, or no capabilities for it, counts as offline.
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    override fun observeConnection(): j_2<Boolean> = j_2.adopt(
        Observable.create<Boolean> { emitter ->
            val connectivityManager = context.getSystemService(ConnectivityManager::class.java)
            val callback = object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    emitter.onNext(isNetworkAvailable())
                }

                override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
                    emitter.onNext(isNetworkAvailable())
                }

                override fun onLost(network: Network) {
                    emitter.onNext(isNetworkAvailable())
                }
            }
            // The current value is emitted before the callback is registered, so a subscriber gets
            // a value even if no callback ever fires.
            emitter.onNext(isNetworkAvailable())
            connectivityManager.registerDefaultNetworkCallback(callback, handler)
            // Disposing the subscription unregisters the callback.
            emitter.setCancellable { connectivityManager.unregisterNetworkCallback(callback) }
        }.distinctUntilChanged()
    )
}
