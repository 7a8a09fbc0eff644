// Stands for androidx.work.NetworkType (renamed in the code); holds the library's constants.
package v1;

import androidx.work.NetworkType;

public final class l_2 {
	public static final NetworkType CONNECTED = NetworkType.CONNECTED;

	private l_2() {
	}
}
