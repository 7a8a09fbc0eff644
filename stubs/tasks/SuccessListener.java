// Stands for com.google.android.gms.tasks.OnSuccessListener (renamed in the code).
package tasks;

public interface SuccessListener<TResult> extends com.google.android.gms.tasks.OnSuccessListener<TResult> {}
