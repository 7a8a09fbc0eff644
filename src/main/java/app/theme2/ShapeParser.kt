/*
 * Builds ShapeData from a JSON object with optional cornerRadius, stroke and background fields. A
 * "gradient" background yields a TripleIndexShape of start color, stop color and degrees. A
 * "color" background yields a SingleIndexShape. A missing or unknown type falls back to a
 * SingleIndexShape with color 0. Stroke errors are reported and dropped, while bad corner or
 * background values throw to the caller.
 */
package app.theme2

import android.graphics.Color
import app.ui.Log2
import jsontree.*
import kotlin.math.round

private object ShapeParser : (JsonNode) -> ThemeProperty.ShapeData {
    override fun invoke(element: JsonNode): ThemeProperty.ShapeData {
        val json = element.asObject()

        // prepare corners and stroke
        val corners = if (json.has("cornerRadius")) {
            val cornerRadiusJson = json.get("cornerRadius").asArray()
            // One radius stays a one-element array; otherwise an eight-value array is filled, e.g.
            // [4, 8] gives [4,4,8,8,0,0,0,0]. An empty list gives all zeros, and more than four
            // radii throw ArrayIndexOutOfBoundsException.
            if (cornerRadiusJson.size() == 1)
                floatArrayOf(cornerRadiusJson.get(0).asFloat())
            else FloatArray(8).also { radii ->
                // every radius fills an x/y pair
                for (i in 0 until cornerRadiusJson.size()) {
                    radii[i * 2] = cornerRadiusJson.get(i).asFloat()
                    radii[i * 2 + 1] = cornerRadiusJson.get(i).asFloat()
                }
            }
        } else null
        // Any stroke failure, such as an invalid color or a missing weight, is reported and the
        // shape gets no stroke.
        val stroke = runCatching {
            if (json.has("stroke")) {
                val jobj = json.get("stroke").asObject()
                ThemeProperty.Dimensions(
                    value = Color.parseColor(
                        jobj.get("value").asString(),
                    ),
                    weight = round(jobj.get("weight").asFloat()).toInt(),
                )
            } else null
        }.onFailure {
            Log2.report(it)
        }
            .getOrNull()

        val background = if (json.has("background")) {
            val backgroundJson = json.get("background").asObject()
            when (backgroundJson.get("type").asString()) {
                "gradient" -> {
                    val data = backgroundJson.get("data").asObject()
                    ThemeProperty.ShapeData.TripleIndexShape(
                        corners = corners,
                        stroke = stroke,
                        value1 = Color.parseColor(
                            data.get("start").asString(),
                        ),
                        value2 = Color.parseColor(
                            data.get("stop").asString(),
                        ),
                        value3 = data.get("degrees").asDouble(),
                    )
                }
                "color" -> {
                    ThemeProperty.ShapeData.SingleIndexShape(
                        corners = corners,
                        stroke = stroke,
                        value = Color.parseColor(
                            backgroundJson.get("value").asString(),
                        ),
                    )
                }
                else -> null
            }
        } else null

        // Color 0 is fully transparent.
        return background
            ?: ThemeProperty.ShapeData.SingleIndexShape(
                corners = corners,
                stroke = stroke,
                value = 0,
            )
    }
}
