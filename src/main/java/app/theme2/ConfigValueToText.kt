/*
 * Returns a version's value cast to CharSequence; a value that is not text throws
 * ClassCastException.
 */
package app.theme2

private object ConfigValueToText : (ThemeQualifier.Version<*>) -> CharSequence {
    override fun invoke(version: ThemeQualifier.Version<*>): CharSequence = version.version as CharSequence
}
