// Stands for an R8-outlined helper (string concatenation of four parts) that the code calls under a
// renamed form.
package h0;

public final class h_2 {
    private h_2() {
    }

    public static String b(String first, Object second, String third, Object fourth) {
        return first + second + third + fourth;
    }
}
