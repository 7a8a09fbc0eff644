// Stands for retrofit2.Retrofit (renamed in the code).
package xk;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import retrofit2.Converter;

/**
 * Wraps a real Retrofit (a final class). The builder's fields are set by the code directly.
 */
public final class RestClient {

    private final retrofit2.Retrofit real;

    private RestClient(retrofit2.Retrofit real) {
        this.real = real;
    }

    public <T> T create(Class<T> service) {
        return real.create(service);
    }

    /** Stands for Retrofit.Builder. */
    public static final class Builder {

        private final retrofit2.Retrofit.Builder real = new retrofit2.Retrofit.Builder();

        public final List<Converter.Factory> converterFactories = new ArrayList<>();

        /** The builder's callFactory. */
        public Call.Factory client;

        public Builder baseUrl(String baseUrl) {
            real.baseUrl(baseUrl);
            return this;
        }

        public RestClient build() {
            if (client != null) {
                real.callFactory(client);
            }
            for (Converter.Factory factory : converterFactories) {
                real.addConverterFactory(factory);
            }
            return new RestClient(real.build());
        }
    }
}
