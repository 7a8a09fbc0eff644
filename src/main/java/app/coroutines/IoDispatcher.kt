package app.coroutines

import kotlinx.coroutines.CoroutineDispatcher

/**
 * One of the app's coroutine dispatchers, handed out by the app graph.
 */
class IoDispatcher(val dispatcher: CoroutineDispatcher)
