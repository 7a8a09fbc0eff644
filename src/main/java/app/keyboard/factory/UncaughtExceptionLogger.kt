/*
 * Uncaught-exception handler that passes the throwable to the app's crash logger, then forwards it
 * to the previous handler when one exists.
 */
package app.keyboard.factory

import app.di.AppHolder

class UncaughtExceptionLogger(
    private val defaultHandler: Thread.UncaughtExceptionHandler?,
) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(
        t: Thread,
        e: Throwable,
    ) {
        AppHolder.component.getCrashLogger().invoke(e)
        defaultHandler?.uncaughtException(t, e)
    }
}
