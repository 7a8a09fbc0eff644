// Stands for androidx.databinding.adapters.TextViewBindingAdapter (renamed in the code; databinding-adapters is not served).
package t0;

import android.text.Spanned;
import android.widget.TextView;

public final class a_2 {
	private a_2() {
	}

	/** setText: sets the text only when it differs from what the view shows. */
	public static void a(TextView view, CharSequence text) {
		final CharSequence oldText = view.getText();
		if (text == oldText || (text == null && oldText.length() == 0)) {
			return;
		}
		if (text instanceof Spanned) {
			if (text.equals(oldText)) {
				return;
			}
		} else if (!haveContentsChanged(text, oldText)) {
			return;
		}
		view.setText(text);
	}

	private static boolean haveContentsChanged(CharSequence str1, CharSequence str2) {
		if ((str1 == null) != (str2 == null)) {
			return true;
		} else if (str1 == null) {
			return false;
		}
		final int length = str1.length();
		if (length != str2.length()) {
			return true;
		}
		for (int i = 0; i < length; i++) {
			if (str1.charAt(i) != str2.charAt(i)) {
				return true;
			}
		}
		return false;
	}
}
