/*
 * Returns the current date as year-month-day in UTC, using a new formatter on each call.
 */
package analytics

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

internal object UtcDateSupplier : () -> String {
    override fun invoke(): String {
        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"))
        return formatter.format(Date())
    }
}
