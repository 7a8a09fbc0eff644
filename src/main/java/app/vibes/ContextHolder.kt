package app.vibes

import android.content.Context

/**
 * Holds the given Context as is, with no copying or wrapping.
 */
class ContextHolder(
    val context: Context,
)
