// Stands for com.bumptech.glide.RequestBuilder (renamed in the code). RequestManager.as hands out the
// library's own builders, so this wraps one.
package com.bumptech.glide;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.concurrent.Executor;

public final class h_2<T> {
    private RequestBuilder<T> builder;

    h_2(RequestBuilder<T> builder) {
        this.builder = builder;
    }

    /** apply(options) */
    public h_2<T> a(BaseRequestOptions<?> options) {
        builder = builder.apply(options);
        return this;
    }

    /** load(string) */
    public h_2<T> F(String string) {
        builder = builder.load(string);
        return this;
    }

    /**
     * into(target, listener, options, callbackExecutor). The code passes this builder itself as the
     * options, which is what the library's into(target, listener, callbackExecutor) does.
     */
    public <Y extends Target<T>> Y D(Y target, RequestListener<T> listener, h_2<T> options, Executor callbackExecutor) {
        return options.builder.into(target, listener, callbackExecutor);
    }
}
