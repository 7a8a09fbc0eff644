// Stands for retrofit2.converter.moshi.MoshiConverterFactory (package renamed in the code).
package al;

import retrofit2.Converter;

public final class MoshiConverterFactory {
	private MoshiConverterFactory() {
	}

	public static Converter.Factory create(ie.Moshi moshi) {
		return retrofit2.converter.moshi.MoshiConverterFactory.create(moshi.real);
	}
}
