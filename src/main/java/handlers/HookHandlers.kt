package handlers

import app.ui.Log2
import io.reactivex.rxjava3.functions.Consumer

/**
 * Handlers for RxJava's global hooks (RxJavaPlugins).
 */
object HookHandlers {
	/**
	 * Global error handler: errors RxJava cannot deliver go to the app's root logger, and so to
	 * Log2.errorHandler, instead of crashing the thread.
	 */
	val DEFAULT: Consumer<Throwable> = Consumer { Log2.rootLogger.logThrowable(it) }
}
