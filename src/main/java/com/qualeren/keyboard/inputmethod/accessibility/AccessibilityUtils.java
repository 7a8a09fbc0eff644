/*
 * Shared holder, exposed as INSTANCE, of the context and system services used for accessibility
 * decisions. The fields are public and not set here, so they must be assigned before any method
 * runs, or calls throw NullPointerException. shouldSpeakKeys returns false for a null EditorInfo,
 * when the speak-password setting exists and is nonzero, or when wired or Bluetooth A2DP audio is
 * on; otherwise it returns true only for password input types.
 */
package com.qualeren.keyboard.inputmethod.accessibility;

import android.content.Context;
import android.media.AudioManager;
import android.provider.Settings;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.EditorInfo;

import com.qualeren.keyboard.inputmethod.compat.SettingsSecureCompatUtils;
import com.qualeren.keyboard.inputmethod.latin.utils.InputTypeUtils;

public final class AccessibilityUtils {
    public Context context;
    public AccessibilityManager accessibilityManager;
    public AudioManager audioManager;
    public String pendingText;
    public String pendingLabel;

    public static final String PACKAGE_NAME = AccessibilityUtils.class.getPackage().getName();

    public static final AccessibilityUtils INSTANCE = new AccessibilityUtils();

    public final boolean isTouchExplorationActive() {
        // Short-circuits, so touch exploration is not queried while accessibility is off.
        return isAccessibilityEnabled() && accessibilityManager.isTouchExplorationEnabled();
    }

    /**
     * @param info {@link EditorInfo}. May be null.
     */
    public final boolean shouldSpeakKeys(final EditorInfo info) {
        if (info == null) {
            return false;
        }
        if (SettingsSecureCompatUtils.ACCESSIBILITY_SPEAK_PASSWORD != null) {
            // An absent setting reads as 0 and does not stop keys from being spoken.
            if (Settings.Secure.getInt(context.getContentResolver(), SettingsSecureCompatUtils.ACCESSIBILITY_SPEAK_PASSWORD, 0) != 0) {
                return false;
            }
        }
        // Audio output through headphones always returns false.
        if (audioManager.isWiredHeadsetOn() || audioManager.isBluetoothA2dpOn()) {
            return false;
        }
        return InputTypeUtils.isPasswordInputType(info.inputType);
    }

    /**
     * This method checks whether accessibility is enabled by the user
     *
     * @return TRUE if accessibility is enabled
     */
    public final boolean isAccessibilityEnabled() {
        return accessibilityManager.isEnabled();
    }
}
