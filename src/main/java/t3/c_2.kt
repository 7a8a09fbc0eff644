package t3

import app.batch.Parser
import org.json.JSONException
import org.json.JSONObject

/**
 * Reads a NetworkInfo kept as JSON; null when the text is not one.
 */
class c_2(private val logger: i4.a_2) : Parser<NetworkInfo?> {
    override fun parse(s: String): NetworkInfo? {
        return try {
            NetworkInfo(JSONObject(s).getString("connectivity"))
        } catch (e: JSONException) {
            i4.a_2.b(logger, "Error while trying to deserialize the serialized NetworkInfo: $s", e, 4)
            null
        }
    }
}
