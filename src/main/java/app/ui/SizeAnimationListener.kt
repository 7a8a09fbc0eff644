/*
 * Applies each animation frame to a view chosen by kind: 0 hands the animator to
 * PlaceholderImageView.updateAlpha, 1 sets a BrowserToolbarView's height, and any other kind sets
 * the view's width.
 */
package app.ui

import android.animation.ValueAnimator
import android.view.View
import com.qualeren.keyboard.utils.PlaceholderImageView
import com.jalbedor.browser.presentation.screen.BrowserToolbarView

class SizeAnimationListener(
  private val target: View,
  private val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {

  override fun onAnimationUpdate(animation: ValueAnimator) {
    when (kind) {
      // placeholder image view
      0 -> {
        PlaceholderImageView.updateAlpha(target as PlaceholderImageView, animation)
      }
      // toolbar view, animates height
      1 -> {
        // Kind 1 requires the target to be a BrowserToolbarView; any other view makes this cast
        // throw.
        val target = target as BrowserToolbarView
        val params = target.layoutParams
          .apply {
            // For kinds other than 0 the animator must produce Int values, or this cast throws
            // ClassCastException.
            height = animation.animatedValue as Int
          }
        // Assigning the params back, rather than only mutating them, makes the view request a new
        // layout at the new size.
        target.layoutParams = params
      }
      // any other view, animates width
      else -> {
        val target = target
        val params = target.layoutParams
          .apply {
            width = animation.animatedValue as Int
          }
        target.layoutParams = params
      }
    }
  }
}
