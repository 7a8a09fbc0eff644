// Stands for com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore (transport-runtime), renamed in the code.
package d6;

public interface c_2 extends com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore {
}
