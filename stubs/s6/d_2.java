// Stands for com.google.android.gms.common.util.PlatformVersion (renamed in the code).
package s6;

import com.google.android.gms.common.util.PlatformVersion;

public final class d_2 {
    private d_2() {
    }

    /** isAtLeastO */
    public static boolean a() {
        return PlatformVersion.isAtLeastO();
    }
}
