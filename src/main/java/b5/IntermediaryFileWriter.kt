package b5

import android.content.Context
import app.batch.Sink
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.RejectedExecutionException

/**
 * Keeps the latest item as JSON in one file of the NDK intermediary folder, for the report of a
 * native crash in this run. Nothing is kept while the tracking consent is not granted.
 */
abstract class IntermediaryFileWriter<T>(
    context: Context,
    private val consentProvider: z3.b_2,
    private val executor: ExecutorService,
    private val fileHandler: v3.l_2,
    private val logger: i4.a_2,
    fileName: String,
) : Sink<T> {
    private val file = File(File(context.filesDir, b_2.INTERMEDIARY_DIR), fileName)

    protected abstract fun toJson(item: T): String

    override fun accept(proxy: T) {
        if (consentProvider.a() != z3.b_2.GRANTED) {
            return
        }
        val data = toJson(proxy).toByteArray(Charsets.UTF_8)
        try {
            executor.submit { fileHandler.a(file, data, false) }
        } catch (e: RejectedExecutionException) {
            i4.a_2.b(logger, "Unable to schedule writing on the executor", e, 4)
        }
    }
}
