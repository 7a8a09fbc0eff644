// Stands for com.google.android.datatransport.runtime.synchronization.SynchronizationGuard (renamed in the
// code), with its CriticalSection. The library's SynchronizationException comes out as e6.a_2, the name
// the code catches.
package e6;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public interface b_2 extends SynchronizationGuard {

    /** runCriticalSection */
    default <T> T h(a_2<T> criticalSection) {
        try {
            return runCriticalSection(criticalSection);
        } catch (e6.a_2 e) {
            throw e;
        } catch (SynchronizationException e) {
            throw new e6.a_2(e.getMessage(), e.getCause());
        }
    }

    /** Stands for SynchronizationGuard.CriticalSection. */
    interface a_2<T> extends SynchronizationGuard.CriticalSection<T> {
    }
}
