package com.qualeren.keyboard.inputmethod.keyboard.internal;

/**
 * Reads the emoji entries of the codes arrays: code points in hex, several joined by ",".
 */
public final class CodesArrayParser {
    private CodesArrayParser() {
    }

    /**
     * The string of the given code points; throws NumberFormatException for an entry that is not hex.
     */
    public static String expand2(final String codesArraySpec) {
        final StringBuilder sb = new StringBuilder();
        for (final String codeInHex : codesArraySpec.split(",")) {
            sb.appendCodePoint(Integer.parseInt(codeInHex, 16));
        }
        return sb.toString();
    }
}
