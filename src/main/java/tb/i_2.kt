/*
 * Serves time from a cached NTP sample and refreshes that sample on one background thread. Reading
 * state with no sample, or with one from another boot, clears any such sample, queues a sync and
 * returns the local wall clock with a null age. A stale sample is still returned as is while a
 * sync is queued. b only queues sync on the executor. shutdown sets stopped before shutting the
 * executor down, and from then on b and sync return at once.
 */
package tb

import app.time.KronosTime
import app.time.SyncCallback
import app.time.TimeSource
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import ntp.OffsetCache

/**
 * Keeps an NTP time: sync asks the hosts in turn until one answers within maxResponseMs, keeps
 * the answer in the cache, and waits at least minWaitMs between syncs. The cached answer is used
 * until it is cacheExpirationMs old; after that, reading the state starts a sync in the
 * background.
 */
class i_2(
    private val client: e_2,
    private val localClock: TimeSource,
    private val cache: OffsetCache,
    private val listener: SyncCallback,
    private val hosts: List<String>,
    private val timeoutMs: Long,
    private val minWaitMs: Long,
    private val cacheExpirationMs: Long,
    private val maxResponseMs: Long,
) : h_2 {
    private val executor = Executors.newSingleThreadExecutor { runnable -> Thread(runnable, "kronos-android") }
    /**
     * True for the whole of one sync, so an overlapping call returns at once instead of querying
     * hosts in parallel.
     */
    private val syncing = AtomicBoolean(false)
    private val stopped = AtomicBoolean(false)

    @Volatile
    private var lastSyncAttemptMs = 0L

    override val state: KronosTime
        get() {
            val sample = cache.get()
            if (sample == null || !sample.isFromSameBoot()) {
                if (sample != null) {
                    cache.clear()
                }
                b()
                return KronosTime(localClock.posixTimeMs, null)
            }
            if (sample.responseAgeMs >= cacheExpirationMs) {
                b()
            }
            return KronosTime(sample.currentTimeMs, sample.responseAgeMs)
        }

    override fun b() {
        if (stopped.get()) {
            return
        }
        executor.execute { sync() }
    }

    override fun sync() {
        if (stopped.get() || !syncing.compareAndSet(false, true)) {
            return
        }
        try {
            // Zero means no attempt has been made yet. With minWaitMs 60000, a call 20000 ms after
            // the last attempt returns without asking any host.
            if (lastSyncAttemptMs != 0L && localClock.monotonicMs - lastSyncAttemptMs < minWaitMs) {
                return
            }
            lastSyncAttemptMs = localClock.monotonicMs
            for (host in hosts) {
                val startMs = localClock.monotonicMs
                try {
                    val sample = client.a(host, timeoutMs)
                    // Elapsed time is measured around the whole client call. A host that answers
                    // but takes longer than maxResponseMs is reported and skipped, and its sample
                    // is not cached.
                    if (localClock.monotonicMs - startMs > maxResponseMs) {
                        listener.onError("The NTP answer from $host took too long", null)
                        continue
                    }
                    cache.save(sample)
                    listener.onSuccess()
                    return
                } catch (e: Exception) {
                    listener.onError("NTP sync with $host failed", e)
                }
            }
        } finally {
            // Runs on every exit path, including the min-wait return and a thrown exception, so a
            // later sync can start.
            syncing.set(false)
        }
    }

    override fun shutdown() {
        stopped.set(true)
        executor.shutdown()
    }
}
