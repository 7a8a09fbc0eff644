// Stands for com.bumptech.glide.util.Executors (renamed in the code): its direct executor.
package i3;

import com.bumptech.glide.util.Executors;

import java.util.concurrent.Executor;

public final class e_2 {
    /** DIRECT_EXECUTOR */
    public static final Executor b = Executors.directExecutor();

    private e_2() {
    }
}
