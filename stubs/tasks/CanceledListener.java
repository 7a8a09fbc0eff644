// Stands for com.google.android.gms.tasks.OnCanceledListener (renamed in the code).
package tasks;

public interface CanceledListener extends com.google.android.gms.tasks.OnCanceledListener {}
