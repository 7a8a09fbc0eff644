/*
 * Picks the no-connection string for any IOException or subclass of it, and a generic error string
 * otherwise.
 */
package errors

import android.content.Context
import com.calsara.keemojikeyboard.keyboard.R
import java.io.IOException

class ErrorMessageProvider(private val context: Context) {
  fun getMessage(error: Throwable): String =
    context.getString(if (error is IOException) R.string.no_connection else R.string.something_went_wrong)
}
