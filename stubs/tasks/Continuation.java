// Stands for com.google.android.gms.tasks.Continuation as continueWithTask takes it (renamed in the code): the result is a further task.
package tasks;

import com.google.android.gms.tasks.Task;

public interface Continuation<TResult, TContinuationResult> extends com.google.android.gms.tasks.Continuation<TResult, Task<TContinuationResult>> {}
