// Stands for androidx.security.crypto.MasterKey (renamed in the code; the real class is final, so this wraps it).
// Where the platform has no Android Keystore (Robolectric, the JVM), no key is made and real stays null:
// a_2.a then hands out plain preferences.
package l1;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;

import androidx.security.crypto.MasterKey;

import java.io.IOException;
import java.security.GeneralSecurityException;

public final class b_2 {
	public final MasterKey real;

	b_2(MasterKey real) {
		this.real = real;
	}

	// Stands for androidx.security.crypto.MasterKey.Builder (renamed in the code).
	public static final class a_2 {
		final MasterKey.Builder real;

		public a_2(Context context) {
			real = new MasterKey.Builder(context);
		}

		/** build() */
		public b_2 a() throws GeneralSecurityException, IOException {
			if (java.security.Security.getProvider("AndroidKeyStore") == null) return new b_2(null);
			return new b_2(real.build());
		}

		/** setKeyGenParameterSpec(spec) */
		public a_2 b(KeyGenParameterSpec spec) {
			real.setKeyGenParameterSpec(spec);
			return this;
		}
	}
}
