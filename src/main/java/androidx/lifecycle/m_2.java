/*
 * Ties a dispatch controller to a lifecycle: on each state change it cancels the job and calls the
 * controller's a() once the owner is DESTROYED, pauses the controller's queue while the state is
 * below the minimum state b, and otherwise resumes a paused queue by running its b().
 */
package androidx.lifecycle;

import jobs.JobHandle;

public final class m_2 implements LifecycleEventObserver {

    public final n_2 t;

    public final JobHandle u;

    public m_2(n_2 t, JobHandle u) {
        this.t = t;
        this.u = u;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        n_2 controller = this.t;
        JobHandle jobHandle = this.u;
        if (lifecycleOwner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            jobHandle.cancel(null);
            controller.a();
        } else if (lifecycleOwner.getLifecycle().getCurrentState().compareTo(controller.b) < 0) {
            // below the minimum state: hold back dispatching
            controller.c.a = true;
        } else {
            e_2 queue = controller.c;
            if (queue.a) {
                // The double negation throws exactly when the finished flag b is set, so only an
                // unfinished paused queue resumes.
                if (!(!queue.b)) {
                    throw new IllegalStateException("Cannot resume a finished dispatcher".toString());
                }
                // The pause flag is cleared before b() runs, so the resumed processing does not
                // see the queue as still paused.
                queue.a = false;
                queue.b();
            }
        }
    }
}
