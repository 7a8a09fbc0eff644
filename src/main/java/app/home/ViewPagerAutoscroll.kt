package app.home

import android.os.Handler

/**
 * A pager that steps to its next page every [delayMillis] while started.
 */
interface ViewPagerAutoscroll {
  val handler: Handler

  val delayMillis: Long

  fun scrollToNext()
}
