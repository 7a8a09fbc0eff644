/*
 * Receives items of type T one at a time through accept.
 */
package app.batch

interface Sink<T> {
  fun accept(proxy: T)
}
