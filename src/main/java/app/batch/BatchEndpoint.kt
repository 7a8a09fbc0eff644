/*
 * Gives access to the store holding batches and the sink receiving items of type T.
 */
package app.batch

interface BatchEndpoint<T> {
  fun getStore(): BatchStore

  fun getSink(): Sink<T>
}
