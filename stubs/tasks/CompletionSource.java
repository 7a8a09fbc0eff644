// Stands for com.google.android.gms.tasks.TaskCompletionSource (renamed in the code); setCanceled cancels its task through a CancellationToken.
package tasks;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.TaskCompletionSource;

public class CompletionSource<TResult> extends TaskCompletionSource<TResult> {
    private final CancellationTokenSource cancellation;

    public CompletionSource() {
        this(new CancellationTokenSource());
    }

    private CompletionSource(CancellationTokenSource cancellation) {
        super(cancellation.getToken());
        this.cancellation = cancellation;
    }

    public void setCanceled() {
        cancellation.cancel();
    }
}
