package diagnostics.trace;

/**
 * Shortens a stack trace before it is kept in a ThrowableInfo.
 */
public interface StackTrimmer {
    StackTraceElement[] trimStackTrace(StackTraceElement[] original);
}
