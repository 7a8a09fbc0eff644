/*
 * Defines the typed values a theme map can hold. Each property kind keeps a list of
 * ThemeQualifier.Version entries, so one name can carry different values for different
 * configurations. Colour and opacity hold Int versions, image and font hold String versions, and
 * shape holds ShapeData.
 */
package app.theme2

sealed class ThemeProperty {
    /**
     * A stroke: its colour value and its weight.
     */
    class Dimensions(
        val value: Int,
        val weight: Int,
    )

    /**
     * List order matters, since KeyboardTheme2.lookupColor returns the first version whose
     * configurations match.
     */
    data class Color(
        val versions: List<ThemeQualifier.Version<Int>>,
    ) : ThemeProperty()

    data class Image(
        val versions: List<ThemeQualifier.Version<String>>,
    ) : ThemeProperty()

    /**
     * Every shape carries its corner radii and stroke alongside its background values.
     */
    sealed class ShapeData(
        val corners: FloatArray?,
        val stroke: Dimensions?,
    ) {
        class SingleIndexShape(
            corners: FloatArray?,
            stroke: Dimensions?,
            val value: Int,
        ) : ShapeData(corners, stroke)

        /**
         * Carries two Int values and one Double next to the shared corners and stroke, while
         * SingleIndexShape carries a single Int.
         */
        class TripleIndexShape(
            corners: FloatArray?,
            stroke: Dimensions?,
            val value1: Int,
            val value2: Int,
            val value3: Double,
        ) : ShapeData(corners, stroke)
    }

    data class Shape(
        val versions: List<ThemeQualifier.Version<ShapeData>>,
    ) : ThemeProperty()

    data class Opacity(
        val versions: List<ThemeQualifier.Version<Int>>,
    ) : ThemeProperty()

    data class Font(
        val versions: List<ThemeQualifier.Version<String>>,
    ) : ThemeProperty()
}
