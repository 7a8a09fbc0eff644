/*
 * Counts clicks and impressions per uid through the analytics DAO of the database holder. Each
 * counted event runs as a background task that reads the first row for the uid and either raises
 * its count by one or inserts a new row whose count is one. Impressions are also debounced in
 * memory, so a uid counts at most once per 60 seconds of this instance's lifetime. Exceptions from
 * the database work are caught and wrapped in MochaSdkException.
 */
package com.qualeren.sdk.internal.framework.analytics

import com.qualeren.sdk.MochaSdkException
import com.qualeren.sdk.internal.BackgroundTask
import com.qualeren.sdk.internal.framework.database.AnalyticsClicks
import com.qualeren.sdk.internal.framework.database.AnalyticsImpressions
import com.qualeren.sdk.internal.framework.database.Analytics as DbAnalytics
import com.qualeren.sdk.internal.framework.database.DatabaseHolder
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset

/**
 * Looks up a row by uid, then increases the click or impression count.
 */
internal class Analytics(private val proxy: DatabaseHolder) {

    /**
     * Maps each uid to the epoch millis of its last counted impression, and lives only as long as
     * this instance.
     */
    private val impressions = ImpressionTimestamps()

    fun onClick(type: String?, uid: String) {
        cl.a_2.f("onClick type=$type uid=$uid")
        BackgroundTask.runAsyncWithoutCallback {
            try {
                proxy.database.analyticDao().let { DAO ->
                    DAO.getAnalytics(uid)
                        .firstOrNull()
                        ?.also {
                            // `also` yields the found row, so the insert after the elvis runs only
                            // when no row exists.
                            DAO.updateClicks(
                                AnalyticsClicks(rowId = it.rowId, clicks = it.clicks + 1)
                            )
                        }
                        ?: DAO.insert(
                            DbAnalytics(uid = uid, type = type, clicks = 1)
                        )
                }
            } catch (e: Exception) {
                cl.a_2.c(MochaSdkException("Exception in Analytics::onClick: ${e.message}", cause = e))
            }
        }
    }

    fun onImpression(type: String?, uid: String) {
        cl.a_2.f("onImpression type=$type uid=$uid")
        val lastImpressionTimestamp = impressions.timestamps[uid]
        // The current time in epoch milliseconds, read as UTC wall-clock time.
        val currentTimestamp = LocalDateTime.now(ZoneOffset.UTC).toInstant(ZoneOffset.UTC).toEpochMilli()
        // For example, with the last count at 1_000 and now 50_000, the gap is 49_000 and the
        // impression is dropped; at 61_000 it counts.
        if (lastImpressionTimestamp == null || (currentTimestamp - lastImpressionTimestamp) >= 60_000L) {
            // The time is stored before the background write, so repeat calls within the window
            // are skipped even if that write later fails.
            impressions.timestamps[uid] = currentTimestamp
            BackgroundTask.runAsyncWithoutCallback {
                try {
                    proxy.database.analyticDao().also { DAO ->
                        DAO.getAnalytics(uid).firstOrNull()?.let {
                            DAO.updateImpressions(
                                AnalyticsImpressions(
                                    rowId = it.rowId,
                                    impressions = it.impressions + 1
                                )
                            )
                        } ?: DAO.insert(
                            DbAnalytics(uid = uid, type = type, impressions = 1)
                        )
                    }
                } catch (e: Exception) {
                    // The failure is caught inside the task, and the message names the method it
                    // came from.
                    cl.a_2.c(MochaSdkException("Exception in Analytics::onImpression: ${e.message}", cause = e))
                }
            }
        }
    }
}
