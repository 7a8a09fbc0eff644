package jalbedor.animation

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/** Starts the hint once the bubble has been laid out, then stops listening. */
class HintLayoutListener(
    private val hintAnimator: HintAnimator,
    private val root: ConstraintLayout,
    private val bubble: View,
    private val text: TextView,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        v.removeOnLayoutChangeListener(this)
        hintAnimator.showHint(root, bubble, text)
    }
}
