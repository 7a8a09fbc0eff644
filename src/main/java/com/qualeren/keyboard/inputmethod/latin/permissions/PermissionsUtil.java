/*
 * Answers whether a runtime permission is currently granted to this context, by comparing
 * checkSelfPermission's result with PERMISSION_GRANTED.
 */
package com.qualeren.keyboard.inputmethod.latin.permissions;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PermissionsUtil {
    private PermissionsUtil() {}

    public static boolean hasPermission(final Context context, final String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
