/*
 * Lists the conditions a theme variant can require: orientation, density bucket or language code.
 * Orientation and density have an Any form, and the language code "any" acts as a wildcard.
 */
package app.theme2

sealed class ThemeQualifier {

    sealed class Orientation : ThemeQualifier() {
        object AnyOrientation : Orientation()
        object LandscapeOrientation : Orientation()
        object PortraitOrientation : Orientation()
    }

    sealed class Density : ThemeQualifier() {
        object AnyDensity : Density()
        object LdpiDensity : Density()
        object MdpiDensity : Density()
        object HdpiDensity : Density()
        object XhdpiDensity : Density()
        object XxhdpiDensity : Density()
    }

    data class Language(val code: String) : ThemeQualifier()
    /**
     * Version does not extend ThemeQualifier, so it cannot appear in a qualifier list.
     */
    data class Version<out T>(val configurations: List<ThemeQualifier>, val version: T)
}
