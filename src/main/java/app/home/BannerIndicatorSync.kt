/*
 * Mirrors pager movement onto a page indicator. Each pager position is folded into the indicator's
 * range with a modulo of its count, so a very long pager can drive a few dots. releaseIndicator
 * resets the count and the selection and then registers the callback, while release only
 * unregisters it.
 */
package app.home

import androidx.viewpager2.widget.ViewPager2
import com.pageindicator.PageIndicatorView

internal class BannerIndicatorSync(
  private val indicator: PageIndicatorView,
  private val pager: ViewPager2,
) {

  private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrollStateChanged(state: Int) {
      indicator.a(state)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
      // With count 3, position 7 maps to dot 1, and the scroll offset passes through unchanged.
      val index = position % indicator.count
      val offset = positionOffset
      indicator.c(index, offset)
    }

    override fun onPageSelected(index: Int) {
      indicator.b(index % indicator.count)
    }
  }

  fun release() {
    pager.unregisterOnPageChangeCallback(pageChangeListener)
  }

  fun releaseIndicator(size: Int) {
    // Unregistering first keeps the callback from being added twice when this is called again.
    pager.unregisterOnPageChangeCallback(pageChangeListener)
    indicator.apply {
      count = size
      selected = 0
    }
    pager.registerOnPageChangeCallback(pageChangeListener)
  }
}
