// Stands for androidx.core.view.AccessibilityDelegateCompat (renamed in the code).
package l0;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeProviderCompat;

import m0.g_2;

public class a_2 extends AccessibilityDelegateCompat {

    /** getAccessibilityNodeProvider */
    public g_2 c(View host) {
        AccessibilityNodeProviderCompat provider = super.getAccessibilityNodeProvider(host);
        return provider == null ? null : new g_2(provider.getProvider());
    }

    @Override
    public AccessibilityNodeProviderCompat getAccessibilityNodeProvider(View host) {
        return c(host);
    }
}
