// Stand-in for com.google.firebase.crashlytics.internal.common.Utils (renamed in the code; Crashlytics is
// not on the class path): the single-thread executor that task continuations run on.
package e9;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class n0_2 {
    /** TASK_CONTINUATION_EXECUTOR_SERVICE */
    public static final ExecutorService a = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "awaitEvenIfOnMainThread task continuation executor");
        thread.setDaemon(true);
        return thread;
    });

    private n0_2() {
    }
}
