/*
 * Links a task to a CompletionSource. onComplete posts a CompletionRunnable, built from this
 * listener and the finished task, to the given executor. The success, failure and cancel callbacks
 * settle the source with the result, the exception or the cancellation.
 */
package tasks;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

import dispatch.CompletionRunnable;

public final class ExecutorCompletion<TResult, TContinuationResult>
        implements
            SuccessListener<TContinuationResult>,
            FailureListener,
            CanceledListener,
            TaskListener {
    public final Continuation<TResult, TContinuationResult> continuation;
    public final CompletionSource<TContinuationResult> source;
    public final Executor executor;

    public ExecutorCompletion(
            Executor executor,
            Continuation<TResult, TContinuationResult> continuation,
            CompletionSource<TContinuationResult> source) {
        this.executor = executor;
        this.continuation = continuation;
        this.source = source;
    }

    @Override
    public final void onSuccess(TContinuationResult it) {
        this.source.setResult(it);
    }

    @Override
    public final void onComplete(Task it) {
        // With a DirectExecutor the runnable runs on the thread that delivered the completion.
        this.executor.execute(new CompletionRunnable(this, it));
    }

    @Override
    public final void onCanceled() {
        this.source.setCanceled();
    }

    @Override
    public final void onFailure(Exception it) {
        this.source.setException(it);
    }
}
