// Stands for com.google.android.datatransport.runtime.backends.BackendRegistry (transport-runtime), renamed in the code.
package w5;

public interface e_2 extends com.google.android.datatransport.runtime.backends.BackendRegistry {
}
