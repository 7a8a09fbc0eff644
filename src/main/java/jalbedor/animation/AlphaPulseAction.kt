package jalbedor.animation

import android.animation.ObjectAnimator
import android.view.View

/** Fades a view in and out without end; the animator is kept in [animator] to be cancelled. */
class AlphaPulseAction(private val animator: DefaultJalbedorAnimator) : (View) -> Unit {
    override fun invoke(view: View) {
        val pulse = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0.3f).apply {
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
            duration = 800L
        }
        pulse.start()
        animator.animators.add(pulse)
    }
}
