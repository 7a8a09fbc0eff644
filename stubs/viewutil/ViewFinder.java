// Stands for androidx.viewbinding.ViewBindings (renamed in the code).
package viewutil;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class ViewFinder {
	private ViewFinder() {
	}

	public static <T extends View> T findChildViewById(View rootView, int id) {
		return ViewBindings.findChildViewById(rootView, id);
	}
}
