// Stands for retrofit2.converter.moshi.MoshiConverterFactory built by its constructor (renamed in the code; the
// real class is final): hands each converter lookup on to the real factory over the same Moshi.
package al;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class JsonConverterFactory extends Converter.Factory {
	private final Converter.Factory real;

	public JsonConverterFactory(ie.Moshi moshi) {
		real = retrofit2.converter.moshi.MoshiConverterFactory.create(moshi.real);
	}

	@Override
	public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
		return real.responseBodyConverter(type, annotations, retrofit);
	}

	@Override
	public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
			Annotation[] methodAnnotations, Retrofit retrofit) {
		return real.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
	}
}
