package logging

import timber.log.Timber

/**
 * The SDK's logger: each message goes to Timber at the level the member names.
 */
object Logger {

    @JvmStatic fun verbose(message: String) = Timber.v(message)

    @JvmStatic fun v(message: String) = Timber.v(message)

    @JvmStatic fun debug(message: String) = Timber.d(message)

    @JvmStatic fun d(message: String) = Timber.d(message)

    @JvmStatic fun d(throwable: Throwable, message: String) = Timber.d(throwable, message)

    @JvmStatic fun log(message: String) = Timber.d(message)

    @JvmStatic fun info(message: String) = Timber.i(message)

    @JvmStatic fun warn(message: String) = Timber.w(message)

    @JvmStatic fun error(message: String) = Timber.e(message)

    @JvmStatic fun error(throwable: Throwable) = Timber.e(throwable)

    @JvmStatic fun error(throwable: Throwable, message: String) = Timber.e(throwable, message)

    @JvmStatic fun logError(throwable: Throwable) = Timber.e(throwable)

    @JvmStatic fun i(message: String) = Timber.i(message)

    @JvmStatic fun w(throwable: Throwable, message: String) = Timber.w(throwable, message)

    @JvmStatic fun e(throwable: Throwable, message: String) = Timber.e(throwable, message)

    /**
     * Logs under the given tag.
     */
    @JvmStatic fun tag(tag: String): Tagged = Tagged(tag)

    class Tagged(private val tag: String) {
        fun debug(message: String) = Timber.tag(tag).d(message)
    }

    /**
     * Logs events of the SDK's public API under the tag "Api".
     */
    object Api {
        fun d(message: String) = Timber.tag("Api").d(message)
    }
}
