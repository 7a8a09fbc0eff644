/*
 * Each get() returns a new Handler on the main looper; the holder keeps one shared HandlerProvider
 * for every component that needs it.
 */
package app.di;

import android.os.Handler;
import android.os.Looper;

import app.di.internal.Factory;

public final class HandlerProvider implements Factory<Handler> {

    @Override
    public Handler get() {
        return new Handler(Looper.getMainLooper());
    }

    public static final class HandlerProviderHolder {

        public static final HandlerProvider instance = new HandlerProvider();
    }
}
