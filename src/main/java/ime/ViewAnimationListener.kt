/*
 * Applies each frame of a ValueAnimator to one view, with the handling chosen by the kind code
 * given at construction. Kind 0 and every code other than 1 and 2 move a views handler to the
 * animated position. Kind 1 passes the frame to PlaceholderImageView to update alpha, and kind 2
 * sets the view's height.
 */
package ime

import android.animation.ValueAnimator
import android.view.ViewGroup
import com.qualeren.keyboard.framework.internal.ExpandableRecyclerView
import com.qualeren.keyboard.utils.PlaceholderImageView
import com.jalbedor.browser.presentation.screen.BrowserToolbarView
import com.jalbedor.garmeria.presentation.chat.GarmeRiaChatView

class ViewAnimationListener(private val target: ViewGroup, private val kind: Int) :
        ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        // target is cast by kind, so a kind that doesn't match the view's type throws on the first
        // frame. Every branch except kind 1 also needs the animator to produce Int values.
        when (kind) {
            0 -> (target as ExpandableRecyclerView).viewsHandler.setPosition(
                    animator.animatedValue as Int, false
            )
            1 -> PlaceholderImageView.updateAlpha(target as PlaceholderImageView, animator)
            2 ->
                (target as BrowserToolbarView).apply {
                    // Reassigning layoutParams, rather than only changing height, makes the view
                    // request a new layout.
                    layoutParams =
                            layoutParams.apply { height = animator.animatedValue as Int }
                }
            else ->
                (target as GarmeRiaChatView).viewsHandler.setPosition(
                        animator.animatedValue as Int, false
                )
        }
    }
}
