/*
 * Runs one pass of event uploading: it prunes old rows, claims pending events, groups and flattens
 * them, and enqueues one TrackEventWorker request per resulting parameter set. Dependencies come
 * from the events component at the start of doRetryableWork, so the lateinit fields hold values
 * only once that method has run. Claiming goes through EventStatusUpdater, which moves rows out of
 * PENDING before any request is queued. The shared grouper then builds buckets, and a new
 * EventFlattener turns them into EventParams. After enqueuing, the pass returns success; sending
 * and retrying happen in TrackEventWorker.
 */
package com.qualeren.sdk.events.internal

import android.content.Context
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.qualeren.sdk.events.di.EventsComponentImpl
import com.qualeren.sdk.events.internal.data.EventRecord
import com.qualeren.sdk.events.internal.data.EventsDatabaseHolder
import com.qualeren.sdk.events.internal.track.BucketGroupers
import com.qualeren.sdk.events.internal.track.EventStatusUpdater
import com.qualeren.sdk.events.internal.track.EventBucket
import com.qualeren.sdk.events.internal.track.EventFlattener
import com.qualeren.sdk.events.internal.track.EventParams
import com.qualeren.sdk.events.internal.track.TrackEventWorker
import com.qualeren.sdk.internal.MochaSdkInternal
import com.qualeren.sdk.internal.UTC_ZONE
import com.qualeren.sdk.internal.framework.workers.RetryWorker
import com.qualeren.sdk.internal.framework.workers.WorkManagerProvider
import com.squareup.moshi.Moshi

internal class EventWorker(context: Context, params: WorkerParameters) : RetryWorker(context, params) {

  lateinit var moshi: Moshi
  lateinit var workerLauncher: WorkManagerProvider
  lateinit var proxy: EventsDatabaseHolder

  override fun doRetryableWork(): ListenableWorker.Result {
    val component = MochaSdkInternal.events as EventsComponentImpl

    proxy = component.eventsDaoProvider.get()
    workerLauncher = component.workersProvider
    moshi = component.moshiProvider.real

    // Remove events recorded before the cutoff
    proxy.getDatabase().eventDao().deleteEventsBefore(
      rk.t_2.S(rk.e_2.E(System.currentTimeMillis()), UTC_ZONE).plusDays(-2L).let { rk.e_2.F(it.toEpochSecond(), it.toLocalTime().nano).toEpochMilli() }
    )

    // Passing the current time claims every pending row older than now, oldest first.
    val items: List<EventRecord> = EventStatusUpdater()(proxy, System.currentTimeMillis())
    val buckets: List<EventBucket> = BucketGroupers.grouper(items)

    // A new flattener is needed for each pass because it collects its results in an instance list.
    val results: List<EventParams> = EventFlattener(moshi).invoke(buckets)
    for (result in results) {
      val delay = rk.d_2.e(6L)
      val input = Data.Builder().putAll(result.params).build()
      val targetWorker = v1.m_2.a_2(TrackEventWorker::class.java)
      // Backoff delay is kept between 10 seconds and 5 hours
      targetWorker.e(1, delay.l().coerceIn(10000L, 18000000L))
      val constraints = v1.b_2.a_2()
      constraints.a = v1.l_2.CONNECTED
      constraints.b = true
      constraints.c = false
      targetWorker.f(v1.b_2(constraints))
      // The request input is the event's params plus a max-retries entry of 3.
      targetWorker.h(Data.Builder().putAll(input).putInt("max-retries", 3).build())
      for (tag in listOf("event")) {
        targetWorker.a(tag)
      }
      val request = targetWorker.b()
      workerLauncher.getWorkManager().enqueue(request.toWorkRequest())
    }

    return ListenableWorker.Result.success()
  }
}
