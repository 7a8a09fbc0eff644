package enums;

/**
 * Values of an unboxed enum: its constants stand as the ints 1 to count, in declaration order
 * (0 stands for null).
 */
public final class Ordinals {
    private Ordinals() {
    }

    public static int[] of(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
