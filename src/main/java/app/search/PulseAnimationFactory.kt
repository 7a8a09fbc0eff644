/*
 * Builds a 500 ms animator that scales a view to 80% and back through ScaleUpdateListener.
 */
package app.search

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View

class PulseAnimationFactory {
fun createPulseAnimator(view: View): Animator {
return ValueAnimator.ofFloat(1f, 0.8f, 1f).apply {
duration = 500L
addUpdateListener(ScaleUpdateListener(view))
}
}
}
