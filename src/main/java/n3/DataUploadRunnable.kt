package n3

import app.batch.BatchStore
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Sends the kept batches to url, one each run, then runs again after the core's upload delay.
 * A batch is dropped once the server took it or refused it for good; it is kept for a later try
 * when the network fails or the server asks to retry. Uploads wait while the device has no
 * network, a low battery or power saving on.
 */
class DataUploadRunnable(
    private val reader: BatchStore,
    private val url: String,
) : Runnable {
    @Volatile
    private var stopped = false

    fun start() {
        a_2.uploaders.add(this)
        schedule()
    }

    fun stop() {
        stopped = true
        a_2.uploaders.remove(this)
    }

    /** Sends the kept batches one after the other, until none is left or one fails. */
    fun uploadAll() {
        while (!stopped && canUpload()) {
            val batch = reader.nextBatch() ?: return
            if (!upload(batch.data)) {
                return
            }
            reader.remove(batch)
        }
    }

    override fun run() {
        if (stopped) {
            return
        }
        try {
            if (canUpload()) {
                val batch = reader.nextBatch()
                if (batch != null && upload(batch.data)) {
                    reader.remove(batch)
                }
            }
        } finally {
            schedule()
        }
    }

    private fun schedule() {
        if (stopped || a_2.A.isShutdown) {
            return
        }
        a_2.A.schedule(this, a_2.uploadDelayMs(), TimeUnit.MILLISECONDS)
    }

    private fun canUpload(): Boolean {
        val network = a_2.h.a()
        val system = a_2.i
        return network.a != t3.NetworkInfo.NOT_CONNECTED && (system == null || system.a())
    }

    /** True when the batch is done with (sent, or refused for good). */
    private fun upload(data: ByteArray): Boolean {
        val events = String(data, Charsets.UTF_8).lines().filter { it.isNotBlank() }
        if (events.isEmpty()) {
            return true
        }
        val body = events.joinToString(",", "[", "]").toRequestBody(JSON)
        val request = Request.Builder()
            .url(url + "/v1/input/" + a_2.o + "?ddsource=" + a_2.s)
            .post(body)
            .header("User-Agent", "Datadog/" + a_2.t + " " + System.getProperty("http.agent").orEmpty())
            .build()
        return try {
            a_2.m.newCall(request).execute().use { response ->
                val code = response.code
                when {
                    code in 200..299 -> true
                    code == 408 || code == 429 || code >= 500 -> false
                    else -> {
                        i4.a_2.b(e4.c_2.a, "Batch refused by the server with status $code", null, 6)
                        true
                    }
                }
            }
        } catch (e: IOException) {
            i4.a_2.f(e4.c_2.a, "Unable to upload batch data.", e, 4)
            false
        }
    }

    private companion object {
        val JSON = "application/json".toMediaType()
    }
}
