package app.concurrent

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatcher that the app graph hands to storage for its background work.
 */
object WorkDispatchers {
    @JvmField
    val background: CoroutineDispatcher = Dispatchers.IO
}
