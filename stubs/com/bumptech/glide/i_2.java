// Stands for com.bumptech.glide.RequestManager (renamed in the code). Glide.with hands out the library's
// own managers, so this wraps one. DOWNLOAD_ONLY_OPTIONS is private in the library and is read by
// reflection.
package com.bumptech.glide;

import com.bumptech.glide.request.RequestOptions;

import java.lang.reflect.Field;

public final class i_2 {
    /** DOWNLOAD_ONLY_OPTIONS */
    public static final RequestOptions E = downloadOnlyOptions();

    private final RequestManager manager;

    i_2(RequestManager manager) {
        this.manager = manager;
    }

    /** as(resourceClass) */
    public <R> h_2<R> a(Class<R> resourceClass) {
        return new h_2<>(manager.as(resourceClass));
    }

    private static RequestOptions downloadOnlyOptions() {
        try {
            Field field = RequestManager.class.getDeclaredField("DOWNLOAD_ONLY_OPTIONS");
            field.setAccessible(true);
            return (RequestOptions) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
