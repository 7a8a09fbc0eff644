package com.qualeren.keyboard.inputmethod.latin.utils;

import android.text.InputType;
import android.view.inputmethod.EditorInfo;

/**
 * Reads what a field's input type and IME options ask of the keyboard.
 */
public final class InputTypeUtils {
    private InputTypeUtils() {}

    public static boolean isPasswordInputType(final int inputType) {
        final int maskedInputType =
                inputType & (InputType.TYPE_MASK_CLASS | InputType.TYPE_MASK_VARIATION);
        return maskedInputType == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                || maskedInputType == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD)
                || maskedInputType == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
                || maskedInputType == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
    }

    /**
     * The action the enter key should perform: the custom action id when the field has an action
     * label, else the action in the IME options; EditorInfo.IME_ACTION_NONE when the field asks for
     * no enter action.
     */
    public static int getActionId(final EditorInfo editorInfo) {
        if (editorInfo.actionLabel != null) {
            return editorInfo.actionId;
        }
        if ((editorInfo.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0) {
            return EditorInfo.IME_ACTION_NONE;
        }
        return editorInfo.imeOptions & EditorInfo.IME_MASK_ACTION;
    }
}
