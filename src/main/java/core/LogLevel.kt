package core

/**
 * The lowest level the library's own log messages are written at; by default none are.
 */
object LogLevel {
    var minLevel: Int = Int.MAX_VALUE
}
