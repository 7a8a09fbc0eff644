// Stands for a Play services internal holder of an r1_2 constant (renamed in the code).
package i7;

public final class s1_2 {
    public static final r1_2 b = new r1_2();

    private s1_2() {
    }
}
