package t3

import android.content.Context

/**
 * Follows the device's network: c starts following it, a gives the latest network info.
 */
interface d_2 {
    fun c(context: Context)

    fun stop(context: Context)

    fun a(): NetworkInfo

    /** Follows nothing; the network counts as unknown but present. */
    object NoOp : d_2 {
        override fun c(context: Context) {
        }

        override fun stop(context: Context) {
        }

        override fun a(): NetworkInfo = NetworkInfo(NetworkInfo.OTHER)
    }
}
