// Stands for an R8 outline of kotlin.jvm.internal.Intrinsics' message building: new StringBuilder().append(a)...append(e) (renamed in the code).
package androidx.navigation;

public final class n_2 {
	private n_2() {
	}

	public static StringBuilder b(String a, String b, String c, String d, String e) {
		StringBuilder builder = new StringBuilder();
		builder.append(a);
		builder.append(b);
		builder.append(c);
		builder.append(d);
		builder.append(e);
		return builder;
	}
}
