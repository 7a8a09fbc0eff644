package app.ui

/**
 * Runs [action] on debounced clicks.
 */
internal class ActionClickListener(val action: () -> Unit) : DebouncedClickListener()
