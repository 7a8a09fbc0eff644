/*
 * Sends one event's parameters, taken from the work input, and records the outcome on the event
 * row. A successful response marks the row SUCCESS and finishes. An unsuccessful response or an
 * exception puts the row back to PENDING and asks WorkManager to retry. Dependencies come from the
 * events component when doRetryableWork starts.
 */
package com.qualeren.sdk.events.internal.track

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.qualeren.sdk.events.di.EventsComponentImpl
import com.qualeren.sdk.events.internal.data.EventStatus
import com.qualeren.sdk.events.internal.data.EventStatusUpdate
import com.qualeren.sdk.events.internal.data.EventsDatabaseHolder
import com.qualeren.sdk.internal.MochaSdkInternal
import com.qualeren.sdk.internal.framework.workers.RetryWorker

internal class TrackEventWorker(context: Context, params: WorkerParameters) : RetryWorker(context, params) {

  lateinit var trackApi: TrackApi
  lateinit var proxy: EventsDatabaseHolder

  override fun doRetryableWork(): ListenableWorker.Result {
    // PENDING is the fallback status, which makes the row match getEventsBefore again.
    val status = EventStatus.PENDING
    val component = MochaSdkInternal.events as EventsComponentImpl

    trackApi = component.trackingWorkerProvider.get()
    proxy = component.eventsDaoProvider.get()

    val params: Map<String, String> = WorkDataParamsMapperHolder.mapper(inputData)
    try {
      val response = trackApi.track(params).execute()
      if (response.isSuccessful) {
        updateStatus(EventStatus.SUCCESS)
        return ListenableWorker.Result.success()
      } else {
        updateStatus(status)
      }

    } catch (ex: Exception) {
      cl.a_2.d(ex, "Failed to track event")
      updateStatus(status)
    }

    return ListenableWorker.Result.retry()
  }

  private fun updateStatus(status: EventStatus) {
    // The row id travels in the input under @id. A missing entry gives 0, and ids of 0 or less
    // skip the write.
    val id: Int = inputData.getString("@id")
      ?.toInt() ?: 0
    if (id > 0) {
      proxy.getDatabase().eventDao().updateStatus(EventStatusUpdate(id, status))
    }
  }
}
