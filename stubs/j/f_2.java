// Stands for an R8-outlined helper (a StringBuilder started with three strings) that the code calls
// under a renamed form.
package j;

public final class f_2 {
    private f_2() {
    }

    public static StringBuilder a(String first, String second, String third) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder;
    }
}
