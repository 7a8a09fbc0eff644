// Stands for an R8 outline of Kotlin string concatenation, first + second + third (renamed in the code).
package text;

public final class Strings {
	private Strings() {
	}

	public static String concat(String first, String second, String third) {
		return first + second + third;
	}
}
