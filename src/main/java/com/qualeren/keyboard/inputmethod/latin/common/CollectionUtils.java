/*
 * Null-safe emptiness checks: each overload treats a null collection or map the same as an empty
 * one.
 */
package com.qualeren.keyboard.inputmethod.latin.common;

import java.util.Collection;
import java.util.Map;

public final class CollectionUtils {
    private CollectionUtils() {}

    public static boolean isNullOrEmpty(final Collection<?> c) {
        return c == null || c.isEmpty();
    }

    public static boolean isNullOrEmpty(final Map<?, ?> m) {
        return m == null || m.isEmpty();
    }
}
