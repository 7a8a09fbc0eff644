/*
 * Fades the hint root in from zero over 300 ms and records the animator for cancelAll.
 */
package jalbedor.animation

import android.animation.ObjectAnimator
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

/** Fades in the hint bubble; tapping it hands its text to [onTextSelected]. */
class HintAnimator(private val onTextSelected: (String) -> Unit) : DefaultJalbedorAnimator() {
    fun showHint(root: ConstraintLayout, bubble: View, text: TextView) {
        bubble.setOnClickListener { onTextSelected(text.text.toString()) }
        // Alpha goes to zero before the view is shown, so it never appears at full opacity before
        // the fade.
        root.alpha = 0f
        root.isVisible = true
        val fadeIn = ObjectAnimator.ofFloat(root, View.ALPHA, 0f, 1f).apply {
            duration = 300L
        }
        fadeIn.start()
        animators.add(fadeIn)
    }
}
