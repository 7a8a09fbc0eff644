/*
 * Holds DEFAULT, one shared Scope object with no members.
 */
package i7

object Scopes {
    @JvmField
    val DEFAULT: Scope = object : Scope {}
}
