// Stands for com.google.gson.JsonParseException (renamed in the code).
package app.parsing

// The class itself, so catching it catches Gson's parse errors and their subclasses.
typealias ParseException = com.google.gson.JsonParseException
