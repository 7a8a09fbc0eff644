// Stands for com.google.android.datatransport.runtime.time.Clock (transport-runtime), renamed in the code.
package f6;

public interface a_2 extends com.google.android.datatransport.runtime.time.Clock {
}
