// Stands for androidx.core.view.accessibility.AccessibilityNodeProviderCompat (renamed in the code).
package m0;

import androidx.core.view.accessibility.AccessibilityNodeProviderCompat;

public class g_2 extends AccessibilityNodeProviderCompat {
    public g_2() {
    }

    public g_2(Object provider) {
        super(provider);
    }
}
