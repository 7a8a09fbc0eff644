// Stands for com.google.android.datatransport.runtime.TransportContext (transport-runtime), renamed in the code.
package v5;

public abstract class q_2 extends com.google.android.datatransport.runtime.TransportContext {
}
