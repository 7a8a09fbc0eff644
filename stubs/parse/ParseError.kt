// Stands for com.google.gson.JsonParseException (renamed in the code).
package parse

// The class itself, so catching it catches Gson's parse errors and their subclasses.
typealias ParseError = com.google.gson.JsonParseException
