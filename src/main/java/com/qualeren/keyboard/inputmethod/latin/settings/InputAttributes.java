package com.qualeren.keyboard.inputmethod.latin.settings;

import android.text.InputType;
import android.view.inputmethod.EditorInfo;

import com.qualeren.keyboard.inputmethod.latin.utils.InputTypeUtils;

/**
 * What the current field allows: whether it is sensitive (a password) and whether suggestions
 * may be shown for it.
 */
public final class InputAttributes {
    public final boolean mIsSensitiveField;
    public final boolean mShouldShowSuggestions;

    /** A null editor info (no field) is neither sensitive nor shows suggestions. */
    public InputAttributes(final EditorInfo editorInfo) {
        final int inputType = editorInfo != null ? editorInfo.inputType : InputType.TYPE_NULL;
        final int inputClass = inputType & InputType.TYPE_MASK_CLASS;
        mIsSensitiveField = InputTypeUtils.isPasswordInputType(inputType);
        final int variation = inputType & InputType.TYPE_MASK_VARIATION;
        mShouldShowSuggestions = inputClass == InputType.TYPE_CLASS_TEXT
                && !mIsSensitiveField
                && (inputType & InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS) == 0
                && variation != InputType.TYPE_TEXT_VARIATION_URI
                && variation != InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                && variation != InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS
                && variation != InputType.TYPE_TEXT_VARIATION_FILTER;
    }
}
