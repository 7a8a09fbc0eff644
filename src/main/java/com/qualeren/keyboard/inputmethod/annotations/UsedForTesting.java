package com.qualeren.keyboard.inputmethod.annotations;

/**
 * Marks a member that exists so tests can reach it; it has no effect at run time.
 */
public @interface UsedForTesting {
}
