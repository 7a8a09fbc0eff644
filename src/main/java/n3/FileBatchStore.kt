package n3

import app.batch.Batch
import app.batch.BatchStore
import app.batch.Sink
import java.io.File

/**
 * Keeps a feature's events in batch files under dir, one JSON event a line. Events go to the
 * newest file until it is full or old; a batch is read only once its file is closed to writes.
 * Nothing is kept while the tracking consent is not granted.
 */
class FileBatchStore(
    private val dir: File,
    private val fileHandler: v3.l_2,
) : Sink<String>, BatchStore {
    private var current: File? = null
    private var currentStartMs = 0L
    private var currentEvents = 0

    @Synchronized
    override fun accept(proxy: String) {
        if (n3.a_2.k.a() != z3.b_2.GRANTED) {
            return
        }
        val file = writableFile()
        if (fileHandler.a(file, (proxy + "\n").toByteArray(Charsets.UTF_8), true)) {
            currentEvents++
        }
    }

    @Synchronized
    override fun nextBatch(): Batch? {
        val files = dir.listFiles()?.filter { it.isFile }?.sortedBy { it.name } ?: return null
        val now = System.currentTimeMillis()
        for (file in files) {
            if (file == current && now - currentStartMs < MAX_FILE_AGE_MS) {
                continue
            }
            if (file == current) {
                current = null
            }
            return Batch(file.name, fileHandler.b(file))
        }
        return null
    }

    @Synchronized
    override fun remove(payload: Batch) {
        File(dir, payload.id).delete()
    }

    @Synchronized
    override fun save(payload: Batch) {
        fileHandler.a(File(dir, payload.id), payload.data, false)
    }

    /** Removes every kept batch. */
    @Synchronized
    fun clear() {
        dir.listFiles()?.forEach { it.delete() }
        current = null
    }

    private fun writableFile(): File {
        val now = System.currentTimeMillis()
        val file = current
        if (file != null && file.exists() && now - currentStartMs < MAX_FILE_AGE_MS &&
            currentEvents < MAX_EVENTS_PER_FILE && file.length() < MAX_FILE_SIZE
        ) {
            return file
        }
        dir.mkdirs()
        val created = File(dir, now.toString())
        current = created
        currentStartMs = now
        currentEvents = 0
        return created
    }

    private companion object {
        const val MAX_FILE_AGE_MS = 5_000L
        const val MAX_EVENTS_PER_FILE = 500
        const val MAX_FILE_SIZE = 4L * 1024 * 1024
    }
}
