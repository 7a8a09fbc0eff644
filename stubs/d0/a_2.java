// Stands for androidx.core.graphics.ColorUtils (renamed in the code).
package d0;

import androidx.core.graphics.ColorUtils;

public final class a_2 {
	private a_2() {
	}

	public static int e(int color, int alpha) {
		return ColorUtils.setAlphaComponent(color, alpha);
	}
}
