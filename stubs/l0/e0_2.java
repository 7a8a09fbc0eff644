// Stands for androidx.core.view.ViewCompat (renamed in the code).
package l0;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;

public final class e0_2 {
    private e0_2() {
    }

    /** setAccessibilityDelegate */
    public static void q(View view, AccessibilityDelegateCompat delegate) {
        ViewCompat.setAccessibilityDelegate(view, delegate);
    }
}
