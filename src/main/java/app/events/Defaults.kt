/*
 * Holds shared fallbacks: an accept-all predicate and a do-nothing three-argument callback.
 */
package app.events

object Defaults {
    val AlwaysTrue: (Any?) -> Boolean = { true }
    val AlwaysUnit: (Any?, Any?, Any?) -> Unit = { _, _, _ -> }
    const val DEFAULT_VALUE = 0
}
