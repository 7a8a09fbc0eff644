/*
 * Receives status broadcasts, reads a StickerPackDownloadService.Status from the "progress" extra
 * and hands it to the callback; a null intent or a missing extra is ignored.
 */
package com.qualeren.keyboard.framework.vibes.internal.vibes.stickers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

internal class ProgressReceiver(
    private val callback: (StickerPackDownloadService.Status) -> Unit
) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        val status = intent?.getSerializableExtra("progress")
                as StickerPackDownloadService.Status?
        status?.let(callback)
    }
}
