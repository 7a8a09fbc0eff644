// Stands for com.jakewharton.threetenabp.AndroidThreeTen (renamed in the code): its once-only flag.
package oa;

import java.util.concurrent.atomic.AtomicBoolean;

public final class a_2 {
	/** initialized */
	public static final AtomicBoolean a = new AtomicBoolean();

	private a_2() {
	}
}
