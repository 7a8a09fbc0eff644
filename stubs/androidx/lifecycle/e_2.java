// Stands for androidx.lifecycle.DispatchQueue (internal in lifecycle-runtime-ktx, so written out): runs queued work while not paused or once finished.
package androidx.lifecycle;

import java.util.ArrayDeque;

public final class e_2 {
    /** paused */
    public boolean a = true;
    /** finished */
    public boolean b;
    private boolean draining;
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();

    /** finish */
    public final void a() {
        b = true;
        b();
    }

    /** drainQueue */
    public final void b() {
        if (draining) {
            return;
        }
        try {
            draining = true;
            while (!queue.isEmpty() && (b || !a)) {
                queue.poll().run();
            }
        } finally {
            draining = false;
        }
    }
}
