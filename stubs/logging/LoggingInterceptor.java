// Stands for okhttp3.logging.HttpLoggingInterceptor (renamed in the code).
package logging;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Wraps a real HttpLoggingInterceptor (a final class) and hands each call on to it.
 */
public final class LoggingInterceptor implements Interceptor {

    private final HttpLoggingInterceptor real = new HttpLoggingInterceptor();

    @Override
    public Response intercept(Chain chain) throws IOException {
        return real.intercept(chain);
    }
}
