/*
 * Supplies a SystemInfo value and takes an Android Context to initialize.
 */
package app.device

import android.content.Context

interface SystemInfoProvider {
    val systemInfo: SystemInfo

    fun initialize(context: Context)
}
