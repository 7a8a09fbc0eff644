// Stands for retrofit2.Retrofit (package renamed in the code).
package xk;

import okhttp3.OkHttpClient;
import retrofit2.CallAdapter;
import retrofit2.Converter;

/**
 * Wraps a real Retrofit (a final class).
 */
public final class Retrofit {

    private final retrofit2.Retrofit real;

    private Retrofit(retrofit2.Retrofit real) {
        this.real = real;
    }

    public <T> T create(Class<T> service) {
        return real.create(service);
    }

    /** Stands for Retrofit.Builder. */
    public static final class Builder {

        /**
         * Unlike Retrofit.Builder, callFactory, callbackExecutor and validateEagerly cannot be set
         * here.
         */
        private final retrofit2.Retrofit.Builder real = new retrofit2.Retrofit.Builder();

        public Builder baseUrl(String baseUrl) {
            real.baseUrl(baseUrl);
            return this;
        }

        public Builder client(OkHttpClient client) {
            real.client(client);
            return this;
        }

        public Builder addCallAdapterFactory(CallAdapter.Factory factory) {
            real.addCallAdapterFactory(factory);
            return this;
        }

        public Builder addConverterFactory(Converter.Factory factory) {
            real.addConverterFactory(factory);
            return this;
        }

        public Retrofit build() {
            return new Retrofit(real.build());
        }
    }
}
