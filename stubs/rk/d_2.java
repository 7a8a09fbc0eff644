// Stands for org.threeten.bp.Duration (renamed in the code). The library's class is final, so this
// wraps one.
package rk;

import org.threeten.bp.Duration;

public final class d_2 {
    private final Duration delegate;

    private d_2(Duration delegate) {
        this.delegate = delegate;
    }

    /** ofHours */
    public static d_2 e(long hours) {
        return new d_2(Duration.ofHours(hours));
    }

    /** toMillis */
    public long l() {
        return delegate.toMillis();
    }
}
