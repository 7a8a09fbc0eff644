package com.qualeren.keyboard.inputmethod.keyboard.internal;

/**
 * Per-key drawing parameters handed to KeyboardView's drawing hooks; this engine keeps its text
 * sizes and colours in the view and theme, so it passes none.
 */
public class KeyDrawParams {
}
