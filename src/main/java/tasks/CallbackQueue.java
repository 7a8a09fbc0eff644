/*
 * Queue of task listeners; flush calls each one once, in the order it was added, with the finished
 * task.
 */
package tasks;

import com.google.android.gms.tasks.Task;

import java.util.ArrayDeque;

import javax.annotation.concurrent.GuardedBy;

public final class CallbackQueue<TResult> {
    public final Object mLock = new Object();
    @GuardedBy("mLock") public ArrayDeque mListeners;
    @GuardedBy("mLock") public boolean mRunning;

    public CallbackQueue() {}

    public final void addListener(TaskListener<TResult> listener) {
        synchronized (this.mLock) {
            if (this.mListeners == null) {
                this.mListeners = new ArrayDeque();
            }

            this.mListeners.add(listener);
        }
    }

    public final void flush(Task<TResult> task) {
        synchronized (this.mLock) {
            // mRunning lets only one caller drain at a time. A flush that arrives during a drain,
            // or before any listener was added, returns at once, and listeners added during a
            // drain are picked up by the running loop.
            if (this.mListeners != null && !this.mRunning) {
                this.mRunning = true;
            } else {
                return;
            }
        }

        while (true) {
            TaskListener currentListener;
            synchronized (this.mLock) {
                currentListener = (TaskListener)this.mListeners.poll();
                if (currentListener == null) {
                    this.mRunning = false;
                    return;
                }
            }

            // The listener runs outside the lock, so it can add listeners without blocking; a
            // listener polled here is no longer in the queue.
            currentListener.onComplete(task);
        }
    }
}
