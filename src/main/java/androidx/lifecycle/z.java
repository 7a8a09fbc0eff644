package androidx.lifecycle;

import variant.TestVariant;

/**
 * The SDK's search module (merged into this name by the renaming): holds the configured test
 * variant; the factories only null-check it.
 */
public final class z {
    private final TestVariant testVariant;

    public z(TestVariant testVariant) {
        this.testVariant = testVariant;
    }
}
