/*
 * Holds a prefix, suffix and separator and caches the byte encoding of each in one charset when
 * the object is built.
 */
package app.batch

import java.nio.charset.Charset

data class PayloadDecoration(
  val prefix: CharSequence,
  val suffix: CharSequence,
  val separator: CharSequence
) {
  private val charset: Charset = gj.a_2.b
  /**
   * The byte arrays are body properties, so the generated equals and hashCode ignore them and
   * compare only the three sequences.
   */
  val separatorBytes: ByteArray = separator.toString().toByteArray(charset)
  val prefixBytes: ByteArray = prefix.toString().toByteArray(charset)
  val suffixBytes: ByteArray = suffix.toString().toByteArray(charset)

  companion object {
    val BRACKETS: PayloadDecoration = PayloadDecoration("[", "]", ",")
    val NEWLINES: PayloadDecoration = PayloadDecoration("", "", "\n")
  }
}
