/*
 * Calls completion.continuation with the finished task and sends anything it throws to
 * completion.source. Otherwise it registers completion as the success, failure and cancel listener
 * on the task the continuation returns.
 */
package dispatch;

import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;

import tasks.DirectExecutor;
import tasks.ExecutorCompletion;

/**
 * Runs the continuation on the finished task and hands the task it returns back to the
 * completion, which passes that task's outcome on to its source.
 */
public final class CompletionRunnable implements Runnable {
    public final ExecutorCompletion completion;
    public final Task task;

    public CompletionRunnable(ExecutorCompletion completion, Task task) {
        this.completion = completion;
        this.task = task;
    }

    @Override
    public final void run() {
        Task next;
        try {
            next = (Task) completion.continuation.then(task);
        } catch (RuntimeExecutionException e) {
            // A RuntimeExecutionException wraps a failed task's own exception, as thrown by
            // getResult. Its cause is unwrapped so the source fails with the original exception.
            // The wrapper itself is used only when the cause is an Error or null.
            if (e.getCause() instanceof Exception) {
                completion.source.setException((Exception) e.getCause());
            } else {
                completion.source.setException(e);
            }
            return;
        } catch (Exception e) {
            completion.source.setException(e);
            return;
        }
        if (next == null) {
            completion.onFailure(new NullPointerException("Continuation returned null"));
            return;
        }
        DirectExecutor executor = new DirectExecutor();
        next.addOnSuccessListener(executor, completion);
        next.addOnFailureListener(executor, completion);
        next.addOnCanceledListener(executor, completion);
    }
}
