// Stands for okhttp3.OkHttpClient (renamed in the code).
package uj;

import java.net.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Authenticator;
import okhttp3.ConnectionSpec;
import okhttp3.Interceptor;
import okhttp3.Protocol;

public class v_2 extends okhttp3.OkHttpClient {

    /** The renamed OkHttpClient(Builder), that is builder.build(). */
    public v_2(a_2 builder) {
        super(builder.toReal());
    }

    /**
     * Stands for OkHttpClient.Builder (a final class). The code sets some of its fields directly;
     * they start at OkHttp's defaults and are handed to the real builder when the client is made.
     */
    public static final class a_2 {

        private final okhttp3.OkHttpClient.Builder real = new okhttp3.OkHttpClient.Builder();

        /** proxy. */
        public Proxy l;

        /** proxyAuthenticator. */
        public Authenticator m = Authenticator.NONE;

        /** connectionSpecs. */
        public List<i_2> o = Arrays.asList(new i_2(ConnectionSpec.MODERN_TLS), i_2.g);

        /** protocols. */
        public List<Protocol> p = Arrays.asList(Protocol.HTTP_2, Protocol.HTTP_1_1);

        /** callTimeout, in milliseconds. */
        public int s;

        /** writeTimeout, in milliseconds. */
        public int v = 10_000;

        /** routeDatabase: the code clears it when a setting changes; a new client builds its own. */
        public Object x;

        /** addInterceptor(Interceptor). */
        public a_2 a(Interceptor interceptor) {
            real.addInterceptor(interceptor);
            return this;
        }

        /** connectTimeout(10, SECONDS), its arguments folded in by the renaming (as in the SDK's ApiClient). */
        public a_2 b() {
            real.connectTimeout(10, TimeUnit.SECONDS);
            return this;
        }

        /** readTimeout(30, SECONDS), its arguments folded in likewise. */
        public a_2 c() {
            real.readTimeout(30, TimeUnit.SECONDS);
            return this;
        }

        okhttp3.OkHttpClient.Builder toReal() {
            List<ConnectionSpec> connectionSpecs = new ArrayList<>();
            for (i_2 spec : o) {
                connectionSpecs.add(spec.real);
            }
            return real.proxy(l)
                    .proxyAuthenticator(m)
                    .connectionSpecs(connectionSpecs)
                    .protocols(p)
                    .callTimeout(s, TimeUnit.MILLISECONDS)
                    .writeTimeout(v, TimeUnit.MILLISECONDS);
        }
    }
}
