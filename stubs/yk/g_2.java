// Stands for retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory (renamed in the code).
package yk;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

/**
 * The real factory is final with a private constructor; this one hands on to create().
 */
public final class g_2 extends CallAdapter.Factory {

    private final CallAdapter.Factory real = RxJava3CallAdapterFactory.create();

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        return real.get(returnType, annotations, retrofit);
    }
}
