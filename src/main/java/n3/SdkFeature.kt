package n3

import android.content.Context
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A feature of the SDK: c sets it up once, keeping its events in its own folder and uploading
 * them to the endpoint its configuration gives; b is where its events go (dropped until set up).
 */
abstract class SdkFeature<C : Any>(private val folderName: String) {
    private val initialized = AtomicBoolean(false)

    @JvmField
    var b: PersistenceStrategy = PersistenceStrategy.NO_OP

    /** The feature's storage, for writes that cannot wait for the executor. */
    protected var store: FileBatchStore? = null
        private set
    private var uploader: DataUploadRunnable? = null

    /** The upload endpoint in config. */
    protected abstract fun endpoint(config: C): String

    /** The feature's own setup, once its storage is ready. */
    protected open fun onInitialize(context: Context, config: C) {
    }

    /** The feature's own teardown. */
    protected open fun onStop() {
    }

    fun c(context: Context, config: C) {
        if (initialized.get()) {
            return
        }
        val encryption = a_2.C
        val plainHandler = x3.e_2(e4.c_2.a)
        val fileHandler: v3.l_2 = if (encryption == null) plainHandler else v3.a_2(encryption, plainHandler)
        val batchStore = FileBatchStore(File(context.cacheDir, folderName), fileHandler)
        store = batchStore
        b = PersistenceStrategy(w3.g_2(batchStore, a_2.b(), e4.c_2.a), batchStore)
        onInitialize(context, config)
        val runnable = DataUploadRunnable(batchStore, endpoint(config))
        uploader = runnable
        runnable.start()
        initialized.set(true)
    }

    fun stop() {
        if (!initialized.get()) {
            return
        }
        uploader?.stop()
        uploader = null
        onStop()
        b = PersistenceStrategy.NO_OP
        store = null
        initialized.set(false)
    }
}
