package app.network.observer

import hf.j_2

/**
 * Tells whether the device can reach the network.
 */
interface NetworkObserver {
    fun isNetworkAvailable(): Boolean

    /** Emits the current reachability, then each change of it. */
    fun observeConnection(): j_2<Boolean>
}
