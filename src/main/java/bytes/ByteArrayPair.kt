/*
 * Groups two byte arrays as one value, read through first and second.
 */
package bytes

interface ByteArrayPair {
  val first: ByteArray
  val second: ByteArray
}
