// Stands for androidx.appcompat.content.res.AppCompatResources (renamed in the code).
package b0;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

public final class a_2 {
	private a_2() {
	}

	public static final class c_2 {
		private c_2() {
		}

		public static Drawable b(Context context, int resId) {
			return AppCompatResources.getDrawable(context, resId);
		}
	}
}
