package w4

import app.batch.Parser
import org.json.JSONException
import org.json.JSONObject

/**
 * Reads a RUM event kept as JSON; null when the text is not one.
 */
class a_2 : Parser<JSONObject?> {
    override fun parse(s: String): JSONObject? {
        return try {
            JSONObject(s)
        } catch (e: JSONException) {
            i4.a_2.b(e4.c_2.a, "Error while trying to deserialize the RUM event: $s", e, 4)
            null
        }
    }
}
