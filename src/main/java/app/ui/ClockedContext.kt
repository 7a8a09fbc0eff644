/*
 * Holds an Android context together with a provider value typed on DateTime.
 */
package app.ui

import android.content.Context
import org.joda.time.DateTime

class ClockedContext(
  val context: Context,
  val dateTimeProvider: eg.a_2<DateTime>,
)
