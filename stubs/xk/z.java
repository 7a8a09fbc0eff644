// Stands for retrofit2.Retrofit (renamed in the code).
package xk;

import okhttp3.Call;

/**
 * Wraps a real Retrofit (a final class).
 */
public final class z {

    private final retrofit2.Retrofit real;

    private z(retrofit2.Retrofit real) {
        this.real = real;
    }

    /** create(Class). */
    public <T> T b(Class<T> service) {
        return real.create(service);
    }

    /** Stands for Retrofit.Builder. */
    public static final class b_2 {

        private final retrofit2.Retrofit.Builder real = new retrofit2.Retrofit.Builder();

        /** The builder's callFactory, set by the code directly. */
        public Call.Factory b;

        /** baseUrl(String). */
        public b_2 a(String baseUrl) {
            real.baseUrl(baseUrl);
            return this;
        }

        /** build(). */
        public z b() {
            if (b != null) {
                real.callFactory(b);
            }
            return new z(real.build());
        }
    }
}
