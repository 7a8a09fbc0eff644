// Stands for kotlinx.coroutines.JobSupportKt (renamed in the code): the COMPLETING_WAITING_CHILDREN
// marker and unboxState, taken from the library.
package e1;

import kotlinx.coroutines.JobSupportKt;

public final class a_2 {
    /** COMPLETING_WAITING_CHILDREN */
    public static final Object A = JobSupportKt.COMPLETING_WAITING_CHILDREN;

    private a_2() {
    }

    /** unboxState */
    public static Object c(Object state) {
        return JobSupportKt.unboxState(state);
    }
}
