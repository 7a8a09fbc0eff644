/*
 * Picks up a native crash left by the previous run and reports it once. c's task reads the crash
 * log and last view event from the crash folder, and the network and user info from the
 * intermediary folder. It keeps them in fields and then deletes the crash folder. b's task turns
 * the kept crash into a log entry with signal, stack, user, network and view ids. When a last view
 * was found, it also builds an error event from that view. b reads the fields that c fills, so c's
 * task must finish before b's task for anything to be sent.
 */
package b5

import android.content.Context
import app.crash.NdkCrashLog
import app.batch.Parser
import app.batch.Sink
import java.io.File
import java.util.concurrent.ExecutorService
import org.json.JSONObject
import user.UserInfo

/**
 * Reports a native crash of the previous run. The NDK crash reporter leaves the crash, and the
 * last RUM view, under ndk_crash_reports_v2; the network and user info of that run are under
 * ndk_crash_reports_intermediary_v2. c reads them all on the executor and removes the crash
 * files; b then writes the crash as a log, and as a RUM error of the last view.
 */
class b_2(
    context: Context,
    private val executor: ExecutorService,
    private val logGenerator: k4.b_2,
    private val crashParser: Parser<Any?>,
    private val rumParser: Parser<JSONObject?>,
    private val networkParser: Parser<t3.NetworkInfo?>,
    private val userParser: Parser<UserInfo?>,
    private val logger: i4.a_2,
    private val timeProvider: d4.a_2,
    private val fileHandler: v3.l_2,
) : NdkCrashHandler {
    private val crashDir = File(context.filesDir, CRASH_DIR)
    private val intermediaryDir = File(context.filesDir, INTERMEDIARY_DIR)

    /**
     * Written by c's task and read by b's task. b clears the crash log and the view after
     * reporting, so a second b call sends nothing.
     */
    private var crashLog: NdkCrashLog? = null
    private var lastRumView: JSONObject? = null
    private var networkInfo: t3.NetworkInfo? = null
    private var userInfo: UserInfo? = null

    override fun c() {
        executor.submit {
            // Without the crash folder there is nothing to report, and the fields keep their
            // current values.
            if (!crashDir.exists()) {
                return@submit
            }
            try {
                crashLog = read(File(crashDir, "crash_log"), crashParser) as? NdkCrashLog
                lastRumView = read(File(crashDir, "last_view_event"), rumParser)
                networkInfo = read(File(intermediaryDir, "network_information"), networkParser)
                userInfo = read(File(intermediaryDir, "user_information"), userParser)
            } catch (e: SecurityException) {
                i4.a_2.b(logger, "Error while trying to read the NDK crash directory", e, 4)
            } finally {
                // Removes the crash folder even when reading fails, so the same crash is not
                // picked up again in a later run.
                crashDir.deleteRecursively()
            }
        }
    }

    override fun b(logWriter: Sink<String>, rumWriter: Sink<String>) {
        executor.submit {
            // Nothing is sent without a parsed crash log, even if view, user or network info was
            // read.
            val crash = crashLog ?: return@submit
            val attributes = LinkedHashMap<String, Any?>()
            attributes["error.stack"] = crash.stacktrace
            attributes["error.signal"] = crash.signal
            attributes["error.signal_name"] = crash.signalName
            userInfo?.let { attributes["usr"] = k4.b_2.userJson(it) }
            networkInfo?.let { attributes["network.client"] = it.toJson() }
            val view = lastRumView
            if (view != null) {
                view.optJSONObject("session")?.optString("id")?.let { attributes["session_id"] = it }
                view.optJSONObject("view")?.optString("id")?.let { attributes["view.id"] = it }
            }
            val log = logGenerator.a(k4.b_2.CRASH, crash.message, null, attributes, crash.timestamp)
            logWriter.accept(log.toString())
            if (view != null) {
                // The error event is a fresh copy parsed from the view's text, so lastRumView
                // itself is left unchanged.
                val error = JSONObject(view.toString())
                error.put("type", "error")
                // The time provider's c() is added to the crash timestamp to give the event date.
                error.put("date", crash.timestamp + timeProvider.c())
                error.put(
                    "error",
                    JSONObject()
                        .put("message", crash.message)
                        .put("source", "source")
                        .put("stack", crash.stacktrace)
                        .put("is_crash", true),
                )
                rumWriter.accept(error.toString())
            }
            crashLog = null
            lastRumView = null
        }
    }

    /**
     * A missing or blank file gives null without calling the parser. Otherwise the file is read
     * whole and decoded as UTF-8.
     */
    private fun <T> read(file: File, parser: Parser<T?>): T? {
        if (!file.exists()) {
            return null
        }
        val text = String(fileHandler.b(file), Charsets.UTF_8)
        return if (text.isBlank()) null else parser.parse(text)
    }

    companion object {
        const val CRASH_DIR = "ndk_crash_reports_v2"
        /**
         * IntermediaryFileWriter builds its file paths from this constant too, so the writers and
         * this reader use the same folder.
         */
        const val INTERMEDIARY_DIR = "ndk_crash_reports_intermediary_v2"
    }
}
