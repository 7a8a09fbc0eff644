// Stands for org.threeten.bp.Duration (renamed in the code); of(n) is Duration.ofDays(n).
package durations

import org.threeten.bp.Duration

object Durations {
    @JvmStatic
    fun of(days: Long): Duration = Duration.ofDays(days)
}
