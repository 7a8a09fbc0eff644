/*
 * Resolves the current EditorInfo into a KeyboardContext and records the result in the shared IME
 * context state. The incoming info is first logged by input type parts. It is stored and emitted
 * only when hasEditorInfoChanged returns true for the stored and incoming values. The rule list
 * then picks the context, which is stored and emitted on every call.
 */
package com.qualeren.sdk.internal.repository.ime

import android.text.InputType
import android.view.inputmethod.EditorInfo

import logging.Logger

import com.qualeren.sdk.KeyboardContext
import com.qualeren.sdk.internal.MochaSdkInternal
import com.qualeren.sdk.internal.framework.di.FrameworkComponent
import com.qualeren.sdk.internal.framework.ime.EditorInfoComparator.areEqual as hasEditorInfoChanged

class ImeRepository {

    internal val imeContext =
        (MochaSdkInternal.framework as FrameworkComponent).imeContextStateProvider.get()

    fun resolveKeyboardContext(editorInfo: EditorInfo?): KeyboardContext {
        val ic = imeContext

        if (editorInfo != null) {
            val inputType = editorInfo.inputType
            // The class, flag and variation bits are split out here only for the log line.
            val inputTypeClass = inputType and InputType.TYPE_MASK_CLASS
            val inputTypeFlags = inputType and InputType.TYPE_MASK_FLAGS
            val inputTypeVariation: Int = inputType and InputType.TYPE_MASK_VARIATION
            Logger.debug("inputType packageName=${editorInfo.packageName} typeClass=$inputTypeClass typeFlags=$inputTypeFlags typeVariation=$inputTypeVariation")
        }

        val ei = editorInfo
        if (hasEditorInfoChanged(ic.currentEditorInfo, ei)) {
            ic.currentEditorInfo = ei
            // A null EditorInfo is stored but not emitted.
            if (ei != null) ic.editorInfoFlow.tryEmit(ei)
        }

        val context = if (ei == null) {
            KeyboardContext.NONE
        } else {
            // Rules are tried in list order, and the first non-null result from process wins. When
            // no rule matches, the context falls back to NONE.
            val first = ic.rules.firstNotNullOfOrNull { it.process(ei) }
            first ?: KeyboardContext.NONE
        }

        // This runs on every call, even when the editor info was not replaced, so contextFlow
        // receives repeated values.
        ic.currentContext = context
        Logger.debug("updateEditorInfo = ${ic.currentContext}")
        ic.contextFlow.tryEmit(ic.currentContext)
        return ic.currentContext
    }
}
