package com.qualeren.sdk.internal.framework.ime

import android.os.Build
import android.view.inputmethod.EditorInfo

object EditorInfoComparator {

    /**
     * Gives false when both infos are null and true when only one of them is.
     * Otherwise gives true when any compared field differs; when all of them match,
     * gives true only on API 25+ when the content MIME types differ.
     */
    @JvmStatic
    fun areEqual(info1: EditorInfo?, info2: EditorInfo?): Boolean {
        if (info1 == null && info2 == null) {
            return false
        }

        if (info1 == null || info2 == null) {
            return true
        }

        // hintLocales exists only from API 24 (N), so on older versions it counts as matching.
        // Bundle doesn't override equals, so extras match only when both hold the same Bundle
        // instance or both are null.
        return !(info1.actionId == info2.actionId &&
                info1.actionLabel == info2.actionLabel &&
                info1.extras == info2.extras &&
                info1.fieldId == info2.fieldId &&
                info1.fieldName == info2.fieldName &&
                (Build.VERSION.SDK_INT < Build.VERSION_CODES.N || info1.hintLocales == info2.hintLocales) &&
                info1.hintText == info2.hintText &&
                info1.imeOptions == info2.imeOptions &&
                info1.initialCapsMode == info2.initialCapsMode &&
                info1.initialSelEnd == info2.initialSelEnd &&
                info1.initialSelStart == info2.initialSelStart &&
                info1.inputType == info2.inputType &&
                info1.label == info2.label &&
                info1.packageName == info2.packageName &&
                info1.privateImeOptions == info2.privateImeOptions) ||
                when {
                    // contentMimeTypes exists only from API 25 (N_MR1). contentEquals compares the
                    // arrays element by element and in order. Two null arrays match; a null and a
                    // non-null array differ.
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 ->
                        !info1.contentMimeTypes.contentEquals(info2.contentMimeTypes)
                    else -> false
                }
    }
}
