/*
 * Feeds lifecycle events to a registry through a Handler, posting each one at the front of the
 * message queue. Before a new event is queued, the runnable still held from the previous call is
 * run at once, so the registry sees events in the order they were sent.
 */
package androidx.lifecycle;

import android.os.Handler;

public final class ServiceLifecycleDispatcher {

    public final LifecycleRegistry a;

    /**
     * Built with no looper argument, so it posts to the looper of the thread that constructs the
     * dispatcher.
     */
    public final Handler b = new Handler();

    public DispatchRunnable c;

    public static final class DispatchRunnable implements Runnable {

        public final LifecycleRegistry t;

        public final Lifecycle.Event u;

        /**
         * Set after the first delivery, so when the handler later runs a runnable that a already
         * ran early, nothing is sent twice.
         */
        public boolean v = false;

        public DispatchRunnable(LifecycleRegistry lifecycleRegistry, Lifecycle.Event event) {
            this.t = lifecycleRegistry;
            this.u = event;
        }

        @Override // java.lang.Runnable
        public final void run() {
            if (!this.v) {
                this.t.handleLifecycleEvent(this.u);
                this.v = true;
            }
        }
    }

    public ServiceLifecycleDispatcher(LifecycleOwner lifecycleOwner) {
        this.a = new LifecycleRegistry(lifecycleOwner);
    }

    public final void a(Lifecycle.Event event) {
        // finish the previous event before queueing the next one
        DispatchRunnable dispatchRunnable = this.c;
        if (dispatchRunnable != null) {
            dispatchRunnable.run();
        }
        DispatchRunnable dispatchRunnable2 = new DispatchRunnable(this.a, event);
        this.c = dispatchRunnable2;
        this.b.postAtFrontOfQueue(dispatchRunnable2);
    }
}
