/*
 * Holds the main-thread handler, the delay and the pager that both the page listener and the
 * lifecycle observer use. attach registers the observer and the callback, and release removes both
 * and drops any pending advances.
 */
package app.home

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2
import com.calsara.keyboard.features.mainApp.home.ViewPagerAutoscrollObserver

internal class BannerAutoscroll(
  private val lifecycle: Lifecycle,
  @JvmField internal val pager: ViewPager2,
) : ViewPagerAutoscroll {

  /**
   * Three seconds between automatic advances.
   */
  override val delayMillis: Long = 3_000L

  override val handler: Handler = Handler(Looper.getMainLooper())

  private val pageChangeCallback = AutoscrollPageListener(this)

  private val lifecycleObserver = ViewPagerAutoscrollObserver(this)

  fun attach() {
    lifecycle.addObserver(lifecycleObserver)
    pager.registerOnPageChangeCallback(pageChangeCallback)
  }

  override fun scrollToNext() {
    pager.currentItem = pager.currentItem + 1
  }

  fun release() {
    // postDelayed runnables are queued with what 0, so this removes every advance still waiting.
    handler.removeMessages(0)
    lifecycle.removeObserver(lifecycleObserver)
    pager.unregisterOnPageChangeCallback(pageChangeCallback)
  }
}
