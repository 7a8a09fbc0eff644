package com.qualeren.sdk

import androidx.annotation.Keep

/**
 * A link handed out by the SDK; url is null when the source had no link.
 */
@Keep
public data class MochaLink(
    val url: String?,
)
