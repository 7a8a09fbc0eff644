// Stands for kotlinx.coroutines.Job (renamed in the code).
package jobs;

public interface JobHandle extends kotlinx.coroutines.Job {}
