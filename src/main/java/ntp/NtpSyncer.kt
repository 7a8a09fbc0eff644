/*
 * A syncer exposes its current KronosTime state and can be asked to sync or to shut down.
 */
package ntp

import app.time.KronosTime

interface NtpSyncer {
    val state: KronosTime
    fun sync()
    fun shutdown()
}
