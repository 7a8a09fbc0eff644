package t3

import org.json.JSONObject

/**
 * The device's network: a is the connectivity (one of the constants below).
 */
class NetworkInfo(@JvmField val a: String) {
    fun toJson(): JSONObject = JSONObject().put("connectivity", a)

    companion object {
        const val NOT_CONNECTED = "network_not_connected"
        const val WIFI = "network_wifi"
        const val CELLULAR = "network_cellular"
        const val ETHERNET = "network_ethernet"
        const val OTHER = "network_other"
    }
}
