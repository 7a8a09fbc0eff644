/*
 * Declares callbacks for sync success, an error with a message and nullable cause, and info.
 */
package app.time

interface SyncCallback {
    fun onSuccess()

    fun onError(
        message: String,
        throwable: Throwable?,
    )

    fun onInfo(message: String)
}
