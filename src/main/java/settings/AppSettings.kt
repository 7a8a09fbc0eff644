package settings

/**
 * App-wide hooks set by plugins at start. The activation screen runs pendingAction when it starts
 * and when it stops; the activation reminders plugin sets it.
 */
object AppSettings {
    var pendingAction: (() -> Unit)? = null
}
