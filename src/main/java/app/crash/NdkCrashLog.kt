package app.crash

import app.parsing.ParseException
import com.google.gson.JsonParser

/**
 * A native crash as the NDK crash reporter wrote it.
 */
class NdkCrashLog(
    val signal: Int,
    val timestamp: Long,
    val signalName: String,
    val message: String,
    val stacktrace: String,
) {
    companion object {
        /**
         * Reads the JSON the NDK crash reporter wrote; throws ParseException when it is not JSON,
         * IllegalStateException or ParseException when a field is missing or of another type.
         */
        @Throws(ParseException::class)
        fun read(serialized: String): NdkCrashLog {
            val json = JsonParser.parseString(serialized).asJsonObject
            fun field(name: String) = json.get(name) ?: throw ParseException("Missing field $name")
            return try {
                NdkCrashLog(
                    field("signal").asInt,
                    field("timestamp").asLong,
                    field("signal_name").asString,
                    field("message").asString,
                    field("stacktrace").asString,
                )
            } catch (e: NumberFormatException) {
                throw ParseException(e.message, e)
            }
        }
    }
}
