package app.theme2

/**
 * Color, Image, Shape, Opacity and Font are the property kinds, each holding qualifier versions.
 * Dimensions and ShapeData are value types, not properties themselves.
 */
sealed class ThemeProperty {
    class Dimensions(
        val width: Int,
        val height: Int,
    )

    data class Color(
        val versions: List<ThemeQualifier.Version<Int>>,
    ) : ThemeProperty()

    data class Image(
        val versions: List<ThemeQualifier.Version<String>>,
    ) : ThemeProperty()

    /**
     * Every shape carries the Dimensions it belongs to alongside its values array.
     */
    sealed class ShapeData(
        val values: FloatArray,
        val owner: Dimensions,
    ) {
        class SingleIndexShape(
            values: FloatArray,
            owner: Dimensions,
            val index: Int,
        ) : ShapeData(values, owner)

        class TripleIndexShape(
            values: FloatArray,
            owner: Dimensions,
            val firstIndex: Int,
            val secondIndex: Int,
            val thirdIndex: Int,
        ) : ShapeData(values, owner)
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
