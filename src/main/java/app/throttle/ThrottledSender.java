/*
 * Sends requests through a Transport at a limited rate that slows down while the backlog stays
 * full. A one-thread ThreadPoolExecutor drains an ArrayBlockingQueue sized to the per-minute rate.
 * Each SendTask sends its request via submit() and then sleeps, holding the only worker thread and
 * so spacing out the next task. The sleep grows as backoffBase raised to a level, and
 * currentLevel() moves that level and lastUpdateMillis as shared state on every call.
 */
package app.throttle;

import android.util.Log;

import app.config.ThrottleConfig;
import app.downloads.DownloadCallback;
import app.network.Request;
import app.queue.QueuedTask;
import app.retry.RetryState;
import app.transport.Message;
import app.transport.Priority;
import app.transport.Transport;
import app.transport.impl.TransportImpl;

import java.util.Locale;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import tasks.TaskCompletionSource;

public final class ThrottledSender {
    public final double ratePerMinute;
    public final double backoffBase;
    /**
     * currentLevel() divides elapsed time by this value, so a config of 0 seconds makes that
     * division throw ArithmeticException.
     */
    public final long intervalMillis;
    public final Transport<Request> sender;
    public final ThreadPoolExecutor executor;
    public final ArrayBlockingQueue queue;
    public final RetryState retryState;
    public final int capacity;
    public int level;
    public long lastUpdateMillis;

    public final class SendTask implements Runnable {
        public final QueuedTask request;
        public final TaskCompletionSource<QueuedTask> callback;

        public SendTask(QueuedTask request, TaskCompletionSource<QueuedTask> callback) {
            this.request = request;
            this.callback = callback;
        }

        @Override
        public final void run() {
            // The request is sent before the pause, and the retry counter is reset to zero right
            // after sending.
            submit(this.request, this.callback);
            ((AtomicInteger) retryState.attempts).set(0);
            // Example: ratePerMinute 10 gives a 6,000 ms base; with backoffBase 2 and level 3 the
            // delay is 6,000 × 8 = 48,000 ms. At level 10 the delay would be 6,144,000 ms, so the
            // one-hour cap of 3,600,000 applies.
            double baseDelay = 60_000.0 / ratePerMinute;
            double delay = baseDelay * Math.pow(backoffBase, currentLevel());
            delay = Math.min(3_600_000.0, delay);
            String.format(Locale.US, "%.2f", delay / 1000.0);
            request.recordAttempt();
            Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
            try {
                // Sleeping on the single worker thread is what delays the next queued task; an
                // interrupt ends the pause early and run() returns.
                Thread.sleep((long) delay);
            } catch (InterruptedException e) {

            }
        }
    }

    public ThrottledSender(Transport<Request> sender, ThrottleConfig throttleConfig, RetryState retryState) {
        this.ratePerMinute = throttleConfig.ratePerMinute;
        this.backoffBase = throttleConfig.backoffBase;
        this.intervalMillis = throttleConfig.intervalSeconds * 1_000L;
        this.sender = sender;
        this.retryState = retryState;
        // The rate is truncated to an int, so 10.7 gives 10. A rate below 1 gives 0, which
        // ArrayBlockingQueue rejects with IllegalArgumentException.
        this.capacity = (int) ratePerMinute;
        this.queue = new ArrayBlockingQueue(this.capacity);
        // Core and maximum size are both 1, so one task runs while up to capacity tasks wait. Once
        // the queue is full and the worker is busy, the default policy rejects further execute()
        // calls with RejectedExecutionException.
        this.executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, queue);
        this.level = 0;
        this.lastUpdateMillis = 0L;
    }

    /**
     * Moves level by the number of whole intervals since lastUpdateMillis, upward while the queue
     * is full and downward otherwise, within 0 to 100. The first call only stamps the start time.
     */
    public final int currentLevel() {
        if (lastUpdateMillis == 0) {
            lastUpdateMillis = System.currentTimeMillis();
        }
        long elapsed = System.currentTimeMillis() - lastUpdateMillis;
        // Example: intervalMillis 60,000 and 150,000 ms elapsed give 2 steps; a full queue at
        // level 3 goes to 5, a non-full one goes to 1.
        int steps = (int) (elapsed / intervalMillis);
        int newLevel;
        // Only a queue at exactly capacity counts as full; the task running on the worker has
        // already left the queue.
        if (queue.size() == capacity) {
            newLevel = Math.min(100, level + steps);
        } else {
            newLevel = Math.max(0, level - steps);
        }
        // The timestamp moves only when the level changes, so time below one interval keeps
        // accumulating across calls instead of being lost.
        if (level != newLevel) {
            level = newLevel;
            lastUpdateMillis = System.currentTimeMillis();
        }
        return newLevel;
    }

    /**
     * Sends right away rather than queuing, wrapping the request in a Message at Priority.HIGHEST
     * with a DownloadCallback that holds the callback and request. The sender must be a
     * TransportImpl or the cast throws ClassCastException.
     */
    public final void submit(QueuedTask request, TaskCompletionSource<QueuedTask> callback) {

        request.recordAttempt();
        Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
        ((TransportImpl) sender).send(new Message(request.getRequest(), Priority.HIGHEST), new DownloadCallback(callback,request,2));

    }
}
