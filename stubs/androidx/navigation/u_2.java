// Stands for an R8-stripped no-op hook (its body is gone from the code); callers run it at the start of set-up steps.
package androidx.navigation;

public final class u_2 {
	private u_2() {
	}

	public static void c() {
	}
}
