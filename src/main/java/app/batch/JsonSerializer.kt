/*
 * Turns a value into JSON text, possibly null, and may throw JSONException.
 */
package app.batch

import org.json.JSONException

interface JsonSerializer<T> {
  @Throws(JSONException::class)
  fun toJson(proxy: T): String?
}
