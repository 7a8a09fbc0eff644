// Stands for androidx.appcompat.widget.TooltipCompat (renamed in the code).
package androidx.appcompat.widget;

import android.view.View;

public final class e1_2 {
	private e1_2() {
	}

	public static void a(View view, CharSequence tooltipText) {
		TooltipCompat.setTooltipText(view, tooltipText);
	}
}
