// Stands for androidx.lifecycle.LifecycleController (internal in lifecycle-runtime-ktx, so written out): pauses, resumes and finishes a dispatch queue with the lifecycle.
package androidx.lifecycle;

import jobs.JobHandle;

public final class n_2 {
    private final Lifecycle lifecycle;
    /** minState */
    public final Lifecycle.State b;
    /** dispatchQueue */
    public final e_2 c;
    private final m_2 observer;

    public n_2(Lifecycle lifecycle, Lifecycle.State minState, e_2 dispatchQueue, JobHandle parentJob) {
        this.lifecycle = lifecycle;
        this.b = minState;
        this.c = dispatchQueue;
        this.observer = new m_2(this, parentJob);
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            parentJob.cancel(null);
            a();
        } else {
            lifecycle.addObserver(observer);
        }
    }

    /** finish */
    public final void a() {
        lifecycle.removeObserver(observer);
        c.a();
    }
}
