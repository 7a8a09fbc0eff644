/*
 * Returns a JSON node's string value through asString.
 */
package app.theme2

import jsontree.*

private object StringValueReader : (JsonNode) -> String {
    override fun invoke(element: JsonNode): String = element.asString()
}
