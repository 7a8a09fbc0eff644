package com.qualeren.sdk

import androidx.annotation.Keep

/**
 * Lets the host app handle quick link clicks itself.
 */
@Keep
public interface QuickLinksController {
    /**
     * Returns true when the app handled the click, so the SDK does not open the link.
     */
    fun onQuickLinkClick(quickLink: QuickLink): Boolean
}
