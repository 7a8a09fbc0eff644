package app.main

/**
 * Shared between the themes list and the theme picker: the list sets [onRetry] while attached so
 * the picker can have it re-read the current theme.
 */
class RetryAction {
    var onRetry: (() -> Unit)? = null
}
