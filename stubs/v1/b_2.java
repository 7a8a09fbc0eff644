// Stands for androidx.work.Constraints (renamed in the code).
package v1;

import androidx.work.Constraints;
import androidx.work.NetworkType;

public final class b_2 {
	public final Constraints delegate;

	public b_2(a_2 builder) {
		delegate = new Constraints.Builder()
				.setRequiredNetworkType(builder.a)
				.setRequiresBatteryNotLow(builder.b)
				.setRequiresStorageNotLow(builder.c)
				.build();
	}

	// Stands for androidx.work.Constraints.Builder (renamed in the code).
	public static final class a_2 {
		/** requiredNetworkType */
		public NetworkType a = NetworkType.NOT_REQUIRED;

		/** requiresBatteryNotLow */
		public boolean b;

		/** requiresStorageNotLow */
		public boolean c;
	}
}
