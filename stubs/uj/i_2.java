// Stands for okhttp3.ConnectionSpec (renamed in the code).
package uj;

import okhttp3.CipherSuite;
import okhttp3.ConnectionSpec;
import okhttp3.TlsVersion;

/**
 * Wraps a real ConnectionSpec (a final class).
 */
public final class i_2 {

    /** RESTRICTED_TLS. */
    public static final i_2 e = new i_2(ConnectionSpec.RESTRICTED_TLS);

    /** CLEARTEXT. */
    public static final i_2 g = new i_2(ConnectionSpec.CLEARTEXT);

    /**
     * Unlike ConnectionSpec, this stub offers no accessors such as isTls or cipherSuites; code in
     * package uj reads the wrapped spec from this field.
     */
    final ConnectionSpec real;

    i_2(ConnectionSpec real) {
        this.real = real;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof i_2 && real.equals(((i_2) other).real);
    }

    @Override
    public int hashCode() {
        return real.hashCode();
    }

    @Override
    public String toString() {
        return real.toString();
    }

    /** Stands for ConnectionSpec.Builder. */
    public static final class a_2 {

        private final ConnectionSpec.Builder real;

        public a_2(i_2 spec) {
            real = new ConnectionSpec.Builder(spec.real);
        }

        /** build(). */
        public i_2 a() {
            return new i_2(real.build());
        }

        /** cipherSuites(CipherSuite...). */
        public a_2 c(CipherSuite... cipherSuites) {
            real.cipherSuites(cipherSuites);
            return this;
        }

        /** supportsTlsExtensions(true). */
        public a_2 d() {
            real.supportsTlsExtensions(true);
            return this;
        }

        /** tlsVersions(TlsVersion...). */
        public a_2 f(TlsVersion... tlsVersions) {
            real.tlsVersions(tlsVersions);
            return this;
        }
    }
}
