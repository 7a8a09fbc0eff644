/*
 * Turns one log into a JSONObject. Method a puts the fixed fields first, adds the user and error
 * blocks only when present, then copies the attributes on top. statusOf and formatDate supply the
 * status word and the UTC date.
 */
package k4

import android.util.Log
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.json.JSONObject
import user.UserInfo

/**
 * Builds the JSON of one log: message, status, service, logger, server-corrected date, tags
 * (env, version, sdk version), network and user info, the error if any, then the attributes.
 */
class b_2(
    private val serviceName: String,
    private val loggerName: String,
    private val networkInfoProvider: t3.d_2,
    private val userInfoProvider: userinfo.UserInfoProvider,
    private val timeProvider: d4.a_2,
    private val sdkVersion: String,
    private val envName: String,
    private val appVersion: String,
) {
    fun a(
        priority: Int,
        message: String,
        throwable: Throwable?,
        attributes: Map<String, Any?>,
        timestampMs: Long = System.currentTimeMillis(),
    ): JSONObject {
        val json = JSONObject()
        json.put("message", message)
        json.put("status", statusOf(priority))
        json.put("service", serviceName)
        json.put(
            "logger",
            JSONObject()
                .put("name", loggerName)
                .put("thread_name", Thread.currentThread().name)
                .put("version", sdkVersion),
        )
        // With timestampMs 1000 and c() returning 500, the date is 1970-01-01T00:00:01.500Z.
        json.put("date", formatDate(timestampMs + timeProvider.c()))
        json.put("ddtags", "env:$envName,version:$appVersion")
        json.put("network", JSONObject().put("client", networkInfoProvider.a().toJson()))
        val user = userJson(userInfoProvider.getUserInfo())
        // An empty user object, with no id, name, email or extra property, leaves usr out.
        if (user.length() > 0) {
            json.put("usr", user)
        }
        if (throwable != null) {
            json.put(
                "error",
                JSONObject()
                    .put("kind", throwable.javaClass.canonicalName ?: throwable.javaClass.simpleName)
                    .put("message", throwable.message)
                    .put("stack", Log.getStackTraceString(throwable)),
            )
        }
        // Attributes go last, so a key such as message or status replaces the built field. Null
        // becomes JSONObject.NULL so the key stays, since put with a plain null would remove it.
        for ((key, value) in attributes) {
            json.put(key, if (value == null) JSONObject.NULL else JSONObject.wrap(value))
        }
        return json
    }

    /**
     * Unknown priorities fall back to debug; CRASH (9) maps to emergency.
     */
    private fun statusOf(priority: Int): String = when (priority) {
        Log.VERBOSE -> "trace"
        Log.DEBUG -> "debug"
        Log.INFO -> "info"
        Log.WARN -> "warn"
        Log.ERROR -> "error"
        Log.ASSERT -> "critical"
        CRASH -> "emergency"
        else -> "debug"
    }

    private fun formatDate(timeMs: Long): String {
        // A new format is made on each call, since SimpleDateFormat is not thread-safe; Locale.US
        // fixes the digits.
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        format.timeZone = TimeZone.getTimeZone("UTC")
        return format.format(Date(timeMs))
    }

    companion object {
        /** The JSON of a user info: its known fields, then its other properties as text. */
        @JvmStatic
        fun userJson(userInfo: UserInfo): JSONObject {
            val json = JSONObject()
            if (userInfo.id != null) json.put("id", userInfo.id)
            if (userInfo.name != null) json.put("name", userInfo.name)
            if (userInfo.email != null) json.put("email", userInfo.email)
            // Extra properties come after the known fields and overwrite them on a shared key; a
            // null value is put as null, which leaves the key out.
            for ((key, value) in userInfo.additionalProperties) {
                json.put(key, value?.toString())
            }
            return json
        }

        /** The priority of a log about a native crash. */
        const val CRASH = 9
    }
}
