// Stands for an R8 outline of Kotlin string concatenation, first + second (renamed in the code).
package text;

public final class StringConcat {
	private StringConcat() {
	}

	public static String concat(String first, String second) {
		return first + second;
	}

	public static String concat(String first, Object second) {
		return first + second;
	}
}
