/*
 * Converts a JSON string node into an Android color int using Color.parseColor.
 */
package app.theme2

import android.graphics.Color
import jsontree.*

private object ColorParser : (JsonNode) -> Int {
    override fun invoke(node: JsonNode): Int = Color.parseColor(node.asString())
}
