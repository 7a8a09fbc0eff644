// Stands for retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory (renamed in the code).
package yk;

import com.squareup.moshi.Types;

import io.reactivex.rxjava3.core.Single;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

/**
 * The real factory is final with a private constructor; this one hands on to create(). Calls that
 * return the code's renamed Single (hf.p_2) get the real Single adapter, its result adopted.
 */
public final class g_2 extends CallAdapter.Factory {

    private final CallAdapter.Factory real = RxJava3CallAdapterFactory.create();

    @Override
    @SuppressWarnings("unchecked")
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        if (getRawType(returnType) != hf.p_2.class) {
            return real.get(returnType, annotations, retrofit);
        }
        Type single = Types.newParameterizedType(Single.class, getParameterUpperBound(0, (ParameterizedType) returnType));
        CallAdapter<Object, Single<Object>> adapter = (CallAdapter<Object, Single<Object>>) real.get(single, annotations, retrofit);
        return new CallAdapter<Object, hf.p_2<Object>>() {
            @Override
            public Type responseType() {
                return adapter.responseType();
            }

            @Override
            public hf.p_2<Object> adapt(Call<Object> call) {
                return hf.p_2.adopt(adapter.adapt(call));
            }
        };
    }
}
