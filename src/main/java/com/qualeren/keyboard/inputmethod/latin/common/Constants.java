package com.qualeren.keyboard.inputmethod.latin.common;

/**
 * Key codes of the functional keys (negative) and of the characters the engine treats specially.
 */
public final class Constants {
    public static final int NOT_A_COORDINATE = -1;

    public static final int CODE_ENTER = '\n';
    public static final int CODE_SPACE = ' ';
    public static final int CODE_PERIOD = '.';

    public static final int CODE_SHIFT = -1;
    public static final int CODE_SWITCH_ALPHA_SYMBOL = -3;
    public static final int CODE_DELETE = -5;

    private Constants() {}
}
