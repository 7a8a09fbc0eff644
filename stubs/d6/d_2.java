// Stands for com.google.android.datatransport.runtime.scheduling.persistence.EventStore (transport-runtime), renamed in the code.
package d6;

public interface d_2 extends com.google.android.datatransport.runtime.scheduling.persistence.EventStore {
}
