package com.calsara.keyboard

import android.content.Context
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.calsara.keyboard.features.mainApp.notifications.ContentUpdatesWorker
import com.qualeren.sdk.SyncStatus

/**
 * Each sync status change of the SDK's content schedules a check for new content to notify about.
 */
object VibesSyncNotifier {
	fun onSyncStatusChanged(context: Context, status: SyncStatus) {
		WorkManager.getInstance(context).enqueue(OneTimeWorkRequest.Builder(ContentUpdatesWorker::class.java).build())
	}
}
