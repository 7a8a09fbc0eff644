package news

import app.ui.Optional

/**
 * Wraps the value, null included, so it can travel where null is not allowed (an Rx Single).
 */
fun <T> T.toOptional(): Optional<T> = Optional(this)
