/*
 * A sink that accepts every item and discards it with no effect.
 */
package app.batch

class NoOpSink<T> : Sink<T> {
  override fun accept(proxy: T) {
  }
}
