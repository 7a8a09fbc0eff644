/*
 * Copies each animated float into both scale axes of one view, so it shrinks and grows uniformly.
 */
package app.search

import android.animation.ValueAnimator
import android.view.View

class ScaleUpdateListener(
private val view: View
) : ValueAnimator.AnimatorUpdateListener {
override fun onAnimationUpdate(animation: ValueAnimator) {
view.scaleX = animation.animatedValue as Float
view.scaleY = animation.animatedValue as Float
}
}
