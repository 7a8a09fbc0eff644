/*
 * Shared callback that does nothing, for slots that require an action.
 */
package app.vibes4

object NoOpAction : () -> Unit {
    override fun invoke() {

    }
}
