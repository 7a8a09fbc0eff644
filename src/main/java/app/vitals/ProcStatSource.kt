/*
 * Reads /proc/self/stat, splits it on spaces and returns the field at index 13 as a number, or
 * null when the file is missing or unreadable, has too few fields, or that field is not numeric.
 */
package app.vitals

import files.FileUtils
import java.io.File

internal class ProcStatSource : VitalSource {

  private val statFile = STAT_FILE

  @Suppress("MagicNumber")
  override fun read(): Double? {
    if (!FileUtils.exists(statFile) || !FileUtils.canRead(statFile)) {
      return null
    }
    val value = FileUtils.readText(statFile)?.split(' ') ?: return null

    return if (value.size > 13) value[13].toDoubleOrNull() else null
  }

  private companion object {
    private val STAT_FILE = File("/proc/self/stat")
  }
}
