/*
 * Records each throwable passed to it as a non-fatal Crashlytics exception.
 */
package app.debug

import com.google.firebase.crashlytics.FirebaseCrashlytics

object CrashReportHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }
}
