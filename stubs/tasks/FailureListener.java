// Stands for com.google.android.gms.tasks.OnFailureListener (renamed in the code).
package tasks;

public interface FailureListener extends com.google.android.gms.tasks.OnFailureListener {}
