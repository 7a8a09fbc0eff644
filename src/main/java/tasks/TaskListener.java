/*
 * Callback that receives a finished task; CallbackQueue drains listeners of this type, and
 * ExecutorCompletion implements it.
 */
package tasks;

import com.google.android.gms.tasks.Task;

public interface TaskListener<TResult> {
    public abstract void onComplete(Task<TResult> task);
}
