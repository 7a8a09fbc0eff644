/*
 * Forwards each broadcast carrying a serializable "progress" extra of type
 * ThemeDownloadService.DownloadState to the listener; intents without that extra never call it.
 */
package com.calsara.keyboard.features.mainApp.themes.themes

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class ThemeProgressReceiver(private val listener: (ThemeDownloadService.DownloadState) -> Unit) : BroadcastReceiver() {
    override fun onReceive(
        context: Context?,
        intent: Intent?,
    ) {
        (intent?.getSerializableExtra("progress") as ThemeDownloadService.DownloadState?)?.let { progress -> listener(progress) }
    }
}
