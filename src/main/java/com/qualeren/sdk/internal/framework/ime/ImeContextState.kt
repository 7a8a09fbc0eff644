package com.qualeren.sdk.internal.framework.ime

import android.view.inputmethod.EditorInfo
import com.qualeren.sdk.KeyboardContext
import com.qualeren.sdk.KeyboardContextRule
import com.qualeren.sdk.internal.framework.ime.messaging.MessagingContextRule
import observable.ContextAware

/**
 * Class to hold the state of the IME / Editor
 */
internal class ImeContextState {

    internal var currentEditorInfo: EditorInfo? = null
    internal val contextFlow = ContextAware<KeyboardContext>()
    internal val editorInfoFlow = ContextAware<EditorInfo>()
    internal var currentContext: KeyboardContext = KeyboardContext.NONE
    internal var allowedContexts: Set<KeyboardContext> = setOf(KeyboardContext.BROWSER)
    /** True while the current keyboard context is one of the allowed ones. */
    internal val isAllowed: Boolean get() = currentContext in allowedContexts
    /**
     * Rules overlap: NoneContextRule and GenericMessagingMatcher both accept plain text fields
     * with send, next or done. Reordering this list can change which one comes first.
     */
    internal var rules = arrayListOf<KeyboardContextRule>().apply {
        add(GoogleKeepRule())
        add(NoneContextRule())
        add(PasswordRule())
        add(MessagingContextRule())
        add(BrowserIncognitoRule())
    }
}
