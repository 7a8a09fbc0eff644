// Stands for com.google.android.datatransport.runtime.synchronization.SynchronizationException (renamed in
// the code).
package e6;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

public class a_2 extends SynchronizationException {
    public a_2(String message, Throwable cause) {
        super(message, cause);
    }
}
