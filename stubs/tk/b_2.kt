// Stands for org.threeten.bp.format.DateTimeFormatter (renamed in the code). The library's class is final, so this
// wraps it.
package tk

import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.TemporalAccessor

class b_2(val real: DateTimeFormatter) {

	/** format(temporal) */
	fun b(temporal: TemporalAccessor): String = real.format(temporal)

	companion object {
		/** ofPattern(pattern) */
		@JvmStatic
		fun c(pattern: String): b_2 = b_2(DateTimeFormatter.ofPattern(pattern))
	}
}
