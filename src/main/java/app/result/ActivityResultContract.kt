package app.result

import android.content.Context
import android.content.Intent

abstract class ActivityResultContract<I, O> {
    class SynchronousResult<T>(val value: T)

    abstract fun createIntent(
        context: Context,
        input: I,
    ): Intent

    /**
     * A non-null result lets a caller skip launching; the default null always requires the intent.
     */
    open fun getSynchronousResult(
        context: Context,
        input: I,
    ): SynchronousResult<O>? = null

    abstract fun parseResult(
        resultCode: Int,
        intent: Intent?,
    ): O
}
