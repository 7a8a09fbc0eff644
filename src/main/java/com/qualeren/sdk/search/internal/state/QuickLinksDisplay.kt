package com.qualeren.sdk.search.internal.state

/**
 * How the quick links are shown; the first constant is the default of [SearchWidgetState.QuickLinksState].
 */
internal enum class QuickLinksDisplay {
    HIDDEN,
    HORIZONTAL,
}
