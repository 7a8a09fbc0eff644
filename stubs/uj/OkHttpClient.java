// Stands for okhttp3.OkHttpClient (package renamed in the code).
package uj;

import java.util.concurrent.TimeUnit;

public class OkHttpClient extends okhttp3.OkHttpClient {

    /** Stands for OkHttpClient.Builder (a final class); build() gives the real client. */
    public static final class Builder {

        private final okhttp3.OkHttpClient.Builder real = new okhttp3.OkHttpClient.Builder();

        public Builder connectTimeout(long timeout, TimeUnit unit) {
            real.connectTimeout(timeout, unit);
            return this;
        }

        public Builder readTimeout(long timeout, TimeUnit unit) {
            real.readTimeout(timeout, unit);
            return this;
        }

        public Builder addInterceptor(okhttp3.Interceptor interceptor) {
            real.addInterceptor(interceptor);
            return this;
        }

        public okhttp3.OkHttpClient build() {
            return real.build();
        }
    }
}
