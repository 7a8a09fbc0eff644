// Stands for androidx.work.Data (renamed in the code).
package androidx.work;

import java.util.Map;

public final class b_2 {
	public final Data delegate;

	/** mValues */
	public final Map<String, Object> a;

	public b_2(Map<String, ?> values) {
		this(new Data(values));
	}

	b_2(Data delegate) {
		this.delegate = delegate;
		a = delegate.getKeyValueMap();
	}

	/** toByteArrayInternal (the size check that Data.Builder.build runs) */
	public static byte[] e(b_2 data) {
		return Data.toByteArrayInternal(data.delegate);
	}

	// Stands for androidx.work.Data.Builder (renamed in the code).
	public static final class a_2 {
		private final Data.Builder delegate = new Data.Builder();

		/** build */
		public b_2 a() {
			return new b_2(delegate.build());
		}

		/** putAll */
		public a_2 c(Map<String, Object> values) {
			delegate.putAll(values);
			return this;
		}

		/** putInt with its key folded in by the shrinker: RetryWorker's "max-retries" */
		public a_2 d(int maxRetries) {
			delegate.putInt("max-retries", maxRetries);
			return this;
		}
	}
}
