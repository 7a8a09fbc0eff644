// Stands for okhttp3.OkHttpClient (renamed in the code).
package uj;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;

public class HttpClient extends okhttp3.OkHttpClient {

    public HttpClient() {
    }

    /** The renamed OkHttpClient(Builder), that is builder.build(). */
    public HttpClient(Builder builder) {
        super(builder.toReal());
    }

    /**
     * Stands for OkHttpClient.Builder (a final class). The code adds to its interceptor list
     * directly; the list is handed to the real builder when the client is made.
     */
    public static final class Builder {

        private final okhttp3.OkHttpClient.Builder real = new okhttp3.OkHttpClient.Builder();

        /** interceptors. */
        public final List<Interceptor> interceptors = new ArrayList<>();

        /**
         * The code gives no values here (only TimeUnit.SECONDS beside the call): connect and read
         * timeouts are set to OkHttp's own 10 seconds.
         */
        public Builder configureTimeouts() {
            real.connectTimeout(10, TimeUnit.SECONDS);
            real.readTimeout(10, TimeUnit.SECONDS);
            return this;
        }

        /** The code gives no value here: retry on connection failure, OkHttp's own setting. */
        public Builder configureRetries() {
            real.retryOnConnectionFailure(true);
            return this;
        }

        okhttp3.OkHttpClient.Builder toReal() {
            real.interceptors().addAll(interceptors);
            return real;
        }
    }
}
