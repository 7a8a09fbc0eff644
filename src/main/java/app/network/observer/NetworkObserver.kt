package app.network.observer

/**
 * Tells whether the device can reach the network.
 */
interface NetworkObserver {
    fun isNetworkAvailable(): Boolean
}
