/*
 * Converts a string into a value of type T.
 */
package app.batch

interface Parser<T> {
  fun parse(s: String): T
}
