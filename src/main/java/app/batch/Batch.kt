/*
 * Holds a batch id and its payload bytes; generated equality compares the array by reference.
 */
package app.batch

data class Batch(
  val id: String,
  val data: ByteArray
)
