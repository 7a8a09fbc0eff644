// Stands for androidx.security.crypto.EncryptedSharedPreferences (renamed in the code): create and its two
// encryption-scheme enums. Without an Android Keystore (no master key, see b_2) the file is plain SharedPreferences.
package l1;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.security.crypto.EncryptedSharedPreferences;

import java.io.IOException;
import java.security.GeneralSecurityException;

public final class a_2 {
	private a_2() {
	}

	/** create(context, fileName, masterKey, keyScheme, valueScheme) */
	public static SharedPreferences a(Context context, String fileName, l1.b_2 masterKey, b_2 keyScheme, c_2 valueScheme)
			throws GeneralSecurityException, IOException {
		if (masterKey.real == null) return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
		return EncryptedSharedPreferences.create(context, fileName, masterKey.real, keyScheme.real, valueScheme.real);
	}

	// Stands for EncryptedSharedPreferences.PrefKeyEncryptionScheme (renamed in the code).
	public enum b_2 {
		AES256_SIV(EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV);

		final EncryptedSharedPreferences.PrefKeyEncryptionScheme real;

		b_2(EncryptedSharedPreferences.PrefKeyEncryptionScheme real) {
			this.real = real;
		}
	}

	// Stands for EncryptedSharedPreferences.PrefValueEncryptionScheme (renamed in the code).
	public enum c_2 {
		AES256_GCM(EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);

		final EncryptedSharedPreferences.PrefValueEncryptionScheme real;

		c_2(EncryptedSharedPreferences.PrefValueEncryptionScheme real) {
			this.real = real;
		}
	}
}
