/*
 * Drives banner autoscroll from pager callbacks. A drag cancels pending advances, and a page that
 * has settled schedules a move to the next page after the owner's delay.
 */
package app.home

import androidx.viewpager2.widget.ViewPager2

internal class AutoscrollPageListener(
  private val owner: BannerAutoscroll,
) : ViewPager2.OnPageChangeCallback() {

  override fun onPageScrollStateChanged(state: Int) {
    when (state) {
      ViewPager2.SCROLL_STATE_DRAGGING -> owner.handler.removeMessages(0)
      else -> {
        /* Do nothing */
      }
    }
  }

  override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    // A zero pixel offset means the pager rests exactly on a page, so only then is an advance
    // scheduled.
    if (positionOffsetPixels == 0) {
      owner.handler.postDelayed({
        owner.pager.currentItem = position + 1
      }, owner.delayMillis)
    }
  }
}
