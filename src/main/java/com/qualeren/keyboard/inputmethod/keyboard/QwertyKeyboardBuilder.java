/*
 * Lays out fixed keyboard pages as rows of keys sized in tenths of the keyboard width. build picks
 * a set of rows by element id: symbols, a number or phone pad, or letters for every other id, with
 * an optional digits row and QWERTZ swap. The small helpers describe each row as triples of label,
 * code and width units. build turns these into Keys row by row, centring any row narrower than ten
 * units. The result's height is the number of rows times the row height, plus top and bottom
 * padding.
 */
package com.qualeren.keyboard.inputmethod.keyboard;

import com.qualeren.keyboard.inputmethod.latin.common.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the fixed QWERTY (or QWERTZ) pages (letters, shifted letters, symbols) for a given width.
 * Each row is a list of keys given as label, code and width in tenths of the keyboard width.
 */
public final class QwertyKeyboardBuilder {
    /** Code of the key that opens the emoji screen (handled by the host). */
    public static final int CODE_EMOJI = -11;

    /**
     * Pixel height of every row. Rows are stacked with no extra space between them; the gaps are
     * passed to each Key instead.
     */
    private final int mRowHeight;
    private final int mHorizontalGap;
    private final int mVerticalGap;
    /**
     * Space above the first row and below the last, both counted in the keyboard's height.
     */
    private final int mVerticalPadding;

    public QwertyKeyboardBuilder(final int rowHeight, final int horizontalGap, final int verticalGap,
            final int verticalPadding) {
        mRowHeight = rowHeight;
        mHorizontalGap = horizontalGap;
        mVerticalGap = verticalGap;
        mVerticalPadding = verticalPadding;
    }

    /**
     * numbersRow: the letters get a row of digits on top (the numbers_row setting); layout: the
     * subtype's layout set name, "qwertz" swaps Y and Z.
     */
    public Keyboard build(final int elementId, final int width, final boolean numbersRow,
            final String layout) {
        final Object[][][] rows;
        // Any element id that is not symbols, number or phone gets the letter rows, shifted only
        // for the two shifted alphabet ids.
        if (elementId == KeyboardId.ELEMENT_SYMBOLS || elementId == KeyboardId.ELEMENT_SYMBOLS_SHIFTED) {
            rows = symbolRows(elementId == KeyboardId.ELEMENT_SYMBOLS_SHIFTED);
        } else if (elementId == KeyboardId.ELEMENT_NUMBER || elementId == KeyboardId.ELEMENT_PHONE) {
            rows = numberRows(elementId == KeyboardId.ELEMENT_PHONE);
        } else {
            rows = letterRows(elementId == KeyboardId.ELEMENT_ALPHABET_MANUAL_SHIFTED
                    || elementId == KeyboardId.ELEMENT_ALPHABET_AUTOMATIC_SHIFTED, numbersRow,
                    "qwertz".equals(layout));
        }
        final List<Key> keys = new ArrayList<>();
        int y = mVerticalPadding;
        for (final Object[][] row : rows) {
            float rowUnits = 0;
            for (final Object[] spec : row) {
                // Index 2 holds the width in units as a Float, in the order key() stores it.
                rowUnits += (Float) spec[2];
            }
            // One unit is a tenth of the width. At 1080 pixels a unit is 108, so the nine-unit
            // home row starts at (1080 - 972) / 2 = 54.
            final float unitWidth = width / 10f;
            // A row narrower than the keyboard (e.g. nine letters) is centered.
            float x = (width - rowUnits * unitWidth) / 2f;
            for (final Object[] spec : row) {
                final float keyWidth = (Float) spec[2] * unitWidth;
                // Key edges are rounded from the running float position, and each width is the
                // difference of two rounded edges. This makes neighbouring keys meet exactly. With
                // x 54.25 and a key width of 108.5, the key starts at 54 and is 163 - 54 = 109
                // wide.
                keys.add(new Key((String) spec[0], (Integer) spec[1], Math.round(x), y,
                        Math.round(x + keyWidth) - Math.round(x), mRowHeight, mHorizontalGap,
                        mVerticalGap));
                x += keyWidth;
            }
            y += mRowHeight;
        }
        // After the loop, y is the top padding plus every row's height. With four 108 pixel rows
        // and 8 pixel padding, y is 440, the first value passed is 448 and the last is 432.
        return new Keyboard(new KeyboardId(elementId), y + mVerticalPadding, width,
                y - mVerticalPadding, keys);
    }

    private static Object[] key(final String label, final int code, final float width) {
        // The order label, code, width must match the casts in build.
        return new Object[] { label, code, width };
    }

    private static Object[][] characterRow(final String characters) {
        return characterRow(characters, 1f);
    }

    private static Object[][] characterRow(final String characters, final float width) {
        final Object[][] row = new Object[characters.length()][];
        for (int i = 0; i < characters.length(); i++) {
            final char c = characters.charAt(i);
            // Each character serves as both its label and its code.
            row[i] = key(String.valueOf(c), c, width);
        }
        return row;
    }

    private static Object[][] concat(final Object[] first, final Object[][] middle, final Object[] last) {
        // The row is the first spec, then all of middle, then the last spec.
        final Object[][] row = new Object[middle.length + 2][];
        row[0] = first;
        System.arraycopy(middle, 0, row, 1, middle.length);
        row[row.length - 1] = last;
        return row;
    }

    private static Object[][] bottomRow(final String switchLabel) {
        // The units add up to 10, so this row fills the width and starts at x 0.
        return new Object[][] {
                key(switchLabel, Constants.CODE_SWITCH_ALPHA_SYMBOL, 1.5f),
                key("\u263A", CODE_EMOJI, 1f),
                key(",", ',', 1f),
                key(" ", Constants.CODE_SPACE, 4f),
                key(".", Constants.CODE_PERIOD, 1f),
                key("\u21B5", Constants.CODE_ENTER, 1.5f),
        };
    }

    private static Object[][][] letterRows(final boolean shifted, final boolean numbersRow,
            final boolean qwertz) {
        final String row1 = qwertz ? "qwertzuiop" : "qwertyuiop";
        final String row2 = "asdfghjkl";
        final String row3 = qwertz ? "yxcvbnm" : "zxcvbnm";
        // The digits row goes on top of the letter rows built without it, so the recursion runs
        // only once.
        if (numbersRow) {
            final Object[][][] rows = letterRows(shifted, false, qwertz);
            final Object[][][] withDigits = new Object[rows.length + 1][][];
            withDigits[0] = characterRow("1234567890");
            System.arraycopy(rows, 0, withDigits, 1, rows.length);
            return withDigits;
        }
        return new Object[][][] {
                characterRow(shifted ? row1.toUpperCase() : row1),
                characterRow(shifted ? row2.toUpperCase() : row2),
                concat(key("\u21E7", Constants.CODE_SHIFT, 1.5f),
                        characterRow(shifted ? row3.toUpperCase() : row3),
                        key("", Constants.CODE_DELETE, 1.5f)),
                bottomRow("?123"),
        };
    }

    /** The symbols page; its shift key ("=\\<" / "?123") turns to the more-symbols page and back. */
    private static Object[][][] symbolRows(final boolean shifted) {
        // The first key of the third row sends the shift code, which here switches between the two
        // symbol pages.
        return new Object[][][] {
                characterRow(shifted ? "~`|\u2022\u221A\u03C0\u00F7\u00D7\u00B6\u2206" : "1234567890"),
                characterRow(shifted ? "\u00A3\u00A2\u20AC\u00A5^\u00B0={}" : "@#$_&-+()/"),
                concat(key(shifted ? "?123" : "=\\<", Constants.CODE_SHIFT, 1.5f),
                        characterRow(shifted ? "\\\u00A9\u00AE\u2122%[]" : "*\"':;!?"),
                        key("", Constants.CODE_DELETE, 1.5f)),
                bottomRow("ABC"),
        };
    }

    /** The digits pad of number fields; a phone field's pad adds the dialling characters. */
    private static Object[][][] numberRows(final boolean phone) {
        return new Object[][][] {
                characterRow(phone ? "123+" : "123-", 2.5f),
                characterRow(phone ? "456*" : "456,", 2.5f),
                characterRow(phone ? "789#" : "789.", 2.5f),
                new Object[][] { key(" ", Constants.CODE_SPACE, 2.5f), key("0", '0', 2.5f),
                        key("", Constants.CODE_DELETE, 2.5f), key("\u21B5", Constants.CODE_ENTER, 2.5f) },
        };
    }
}
