// Stands for Gson's tree model and mapper (JsonElement, JsonObject, JsonParser, GsonBuilder, Gson, JsonIOException), renamed in the code.
package jsontree

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.stream.JsonWriter
import java.io.Writer
import java.lang.reflect.Type

typealias JsonNode = JsonElement
typealias JsonObjectNode = JsonObject
typealias JsonMapperBuilder = GsonBuilder
typealias JsonWriteException = com.google.gson.JsonIOException

fun JsonElement.asString(): String = asString
fun JsonElement.asObject(): JsonObject = asJsonObject
fun JsonElement.asArray(): JsonArray = asJsonArray
fun JsonElement.asDouble(): Double = asDouble
fun JsonElement.asFloat(): Float = asFloat

fun GsonBuilder.registerAdapter(type: Type, adapter: Any): GsonBuilder = registerTypeAdapter(type, adapter)
fun GsonBuilder.build(): Gson = create()

fun <T> Gson.fromTree(node: JsonElement, type: Class<T>): T = fromJson(node, type)
fun Gson.writeJson(value: Any, type: Type, writer: JsonWriter) = toJson(value, type, writer)
fun Gson.newWriter(writer: Writer): JsonWriter = newJsonWriter(writer)

object JsonTreeParser {
    fun parse(json: String): JsonElement = JsonParser.parseString(json)
}
