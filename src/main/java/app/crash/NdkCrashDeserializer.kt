/*
 * Parses a serialized NDK crash string through NdkCrashLog and returns the result as an untyped
 * object. A ParseException or IllegalStateException is logged rather than thrown, and the method
 * then returns null.
 */
package app.crash

import androidx.activity.m_2
import app.batch.Parser
import app.logging.InternalLogger
import app.parsing.ParseException
import java.util.Locale

class NdkCrashDeserializer(private val internalLogger: InternalLogger) : Parser<Any?> {

    override fun parse(serialized: String): Any? {
        // This stays null when read throws, so callers get null for malformed input.
        var result: Any? = null
        try {
            result = NdkCrashLog.Companion.read(serialized)
        } catch (e: ParseException) {
            // The full serialized text goes into the message, and both exception types are handled
            // the same way.
            m_2.e(internalLogger, String.format(Locale.US, "Error while trying to deserialize the serialized NDK Crash info: %s", serialized), e, 4)
        } catch (e: IllegalStateException) {
            m_2.e(internalLogger, String.format(Locale.US, "Error while trying to deserialize the serialized NDK Crash info: %s", serialized), e, 4)
        }

        return result
    }
}
