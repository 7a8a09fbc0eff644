/*
 * Plain snapshot of a throwable: its message, class name, trimmed stack trace and, built the same
 * way, a snapshot of its cause.
 */
package diagnostics.trace;

import ok.k_2;
import ok.l_2;

public final class ThrowableInfo {
    public final Object message;
    public final Object className;
    public final Object stackTrace;
    public final Object cause;

    /**
     * Built from l_2 and k_2 values the caller already holds; no stack trace or cause is recorded.
     */
    public ThrowableInfo(l_2 message, k_2 className) {
        this.message = message;
        this.className = className;
        this.stackTrace = null;
        this.cause = null;
    }

    public ThrowableInfo(Throwable throwable, StackTrimmer stackTrimmer) {
        this.message = throwable.getLocalizedMessage();
        this.className = throwable.getClass().getName();
        this.stackTrace = stackTrimmer.trimStackTrace(throwable.getStackTrace());
        Throwable cause = throwable.getCause();
        // Each cause in the chain gets its own ThrowableInfo made with the same trimmer, and the
        // chain ends at the first throwable that has no cause.
        if (cause != null) {
            ThrowableInfo causeInfo = new ThrowableInfo(cause, stackTrimmer);
            this.cause = causeInfo;
        } else {
            this.cause = null;
        }
    }
}
