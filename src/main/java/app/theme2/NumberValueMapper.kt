/*
 * Reads a JSON node as a double and returns it as a Number.
 */
package app.theme2

import jsontree.*

private object NumberValueMapper : (JsonNode) -> Number {
    override fun invoke(element: JsonNode): Number = element.asDouble()
}
