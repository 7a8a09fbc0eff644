/*
 * Responds to navigator visibility changes by sliding the toolbar's ViewSwitcher to its other
 * child. When the navigator is shown, the outgoing view moves up while the incoming one rises from
 * below. When it is hidden, the outgoing view moves down while the incoming one drops in from
 * above. The four animations are built once and reused.
 */
package toolbar

import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ViewSwitcher
import com.qualeren.keyboard.framework.toolbar.internal.ToolbarView
import gg.r_2
import app.keyboard.factory.Navigator

class ToolbarAnimator(
    private val toolbar: ToolbarView
) : Navigator.NavigatorListener {

    private val slideOutLeft = createSlide(0f, -1f)
    private val slideInRight = createSlide(1f, 0f)
    private val slideOutRight = createSlide(0f, 1f)
    private val slideInLeft = createSlide(-1f, 0f)

    override fun onVisibilityChanged(visible: Boolean) {
        // showNext toggles between children, so skipping repeated values keeps the displayed child
        // matched to navigatorVisible.
        if (toolbar.navigatorVisible == visible) return
        toolbar.navigatorVisible = visible

        // The flag is already updated here; if the result of r_2.X1 is not a ViewSwitcher, the
        // method returns without animating.
        val switcher = r_2.X1(toolbar.buttonViews) as? ViewSwitcher ?: return

        if (toolbar.navigatorVisible) {
            switcher.setOutAnimation(slideOutLeft)
            switcher.setInAnimation(slideInRight)
        } else {
            switcher.setOutAnimation(slideOutRight)
            switcher.setInAnimation(slideInLeft)
        }

        switcher.showNext()
    }

    /**
     * Offsets are fractions of the view's own height and the X offsets stay 0, so createSlide(1f,
     * 0f) starts one full height below its resting place and ends at rest over 200 ms.
     */
    private fun createSlide(fromY: Float, toY: Float): Animation {
        return TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, fromY,
            Animation.RELATIVE_TO_SELF, toY
        ).apply {
            duration = 200
        }
    }
}
