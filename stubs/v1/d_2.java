// Stands for androidx.work.ExistingWorkPolicy (renamed in the code); holds the library's constants.
package v1;

import androidx.work.ExistingWorkPolicy;

public final class d_2 {
	public static final ExistingWorkPolicy REPLACE = ExistingWorkPolicy.REPLACE;
	public static final ExistingWorkPolicy KEEP = ExistingWorkPolicy.KEEP;

	private d_2() {
	}
}
