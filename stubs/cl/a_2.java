// Stands for timber.log.Timber (renamed in the code): the static logging calls of Timber.Forest.
package cl;

import timber.log.Timber;

public final class a_2 {
	private a_2() {
	}

	/** d(message, args) */
	public static void a(String message, Object... args) {
		Timber.Forest.d(message, args);
	}

	/** e(t) */
	public static void c(Throwable t) {
		Timber.Forest.e(t);
	}

	/** e(t, message, args) */
	public static void d(Throwable t, String message, Object... args) {
		Timber.Forest.e(t, message, args);
	}

	/** tag(tag) */
	public static b_2 e(String tag) {
		return new b_2(Timber.Forest.tag(tag));
	}

	/** i(message, args) */
	public static void f(String message, Object... args) {
		Timber.Forest.i(message, args);
	}

	/** w(message, args) */
	public static void g(String message, Object... args) {
		Timber.Forest.w(message, args);
	}

	// Stands for timber.log.Timber.Tree (renamed in the code).
	public static final class b_2 {
		public final Timber.Tree real;

		b_2(Timber.Tree real) {
			this.real = real;
		}

		/** d(message, args) */
		public void a(String message, Object... args) {
			real.d(message, args);
		}
	}
}
