/*
 * Caps stack traces at 1024 frames, keeping frames from both ends of any longer trace.
 */
package diagnostics.trace;

public final class StackTraceTrimmer implements StackTrimmer {
    public final int maxLength = 1024;

    // Keeps the head and the tail of an overlong trace and drops the middle.
    @Override
    public final StackTraceElement[] trimStackTrace(StackTraceElement[] original) {
        int originalLength = original.length;
        if (originalLength <= this.maxLength) {
            return original;
        } else {
            // With 3000 frames, the first 512 (indices 0 to 511) fill slots 0 to 511 and the last
            // 512 (2488 to 2999) fill slots 512 to 1023. The halves are equal because 1024 is
            // even. A trace of 1024 frames or fewer comes back as the same array.
            int beginningTraceLength = this.maxLength / 2;
            int endTraceLength = this.maxLength - beginningTraceLength;
            StackTraceElement[] trimmedTrace = new StackTraceElement[this.maxLength];
            System.arraycopy(original, 0, trimmedTrace, 0, endTraceLength);
            System.arraycopy(original, original.length - beginningTraceLength, trimmedTrace, endTraceLength, beginningTraceLength);
            return trimmedTrace;
        }
    }
}
