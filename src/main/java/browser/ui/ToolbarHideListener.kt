/*
 * Only the end callback acts: it hides the toolbar while keeping its layout space, then clears
 * heightAnimator.
 */
package browser.ui

import android.animation.Animator
import android.view.View
import com.jalbedor.browser.presentation.screen.BrowserToolbarView

class ToolbarHideListener(val toolbar: BrowserToolbarView) : Animator.AnimatorListener {

    override fun onAnimationEnd(animator: Animator) {
        toolbar.visibility = View.INVISIBLE
        toolbar.heightAnimator = null
    }

    override fun onAnimationStart(animator: Animator) {}
    override fun onAnimationCancel(animator: Animator) {}
    override fun onAnimationRepeat(animator: Animator) {}

}
