/*
 * Makes the toolbar visible as the show animation starts, so it can be seen while it grows, and
 * clears heightAnimator when the animation ends.
 */
package browser.ui

import android.animation.Animator
import android.view.View
import com.jalbedor.browser.presentation.screen.BrowserToolbarView

class ToolbarShowListener(val toolbar: BrowserToolbarView) : Animator.AnimatorListener {

    override fun onAnimationStart(animator: Animator) {
        toolbar.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animator: Animator) {
        toolbar.heightAnimator = null
    }

    override fun onAnimationCancel(animator: Animator) {}
    override fun onAnimationRepeat(animator: Animator) {}

}
