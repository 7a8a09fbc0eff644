/*
 * Builds a centred vertical column (image, title, optional message) in code and adds it as a
 * full-size child of the given root. errorView remembers that column so the next show or any hide
 * can detach it. The show and hide aliases all lead into showError and hide.
 */
package errorview

import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.calsara.keemojikeyboard.keyboard.R

/**
 * Lays a full-screen error (graphic and title, optional message) over a screen's root view. One
 * error at a time: showing another replaces it, and hide removes it. [spacingDp] is the gap
 * between graphic and text.
 */
class FullScreenErrorPresenter(private val spacingDp: Int) {
    private var errorView: View? = null

    fun showError(root: ViewGroup, graphic: Drawable?, @StringRes title: Int, message: CharSequence?) {
        // Removing the previous overlay first keeps at most one attached per presenter.
        hide()
        val context = root.context
        // Converts dp to pixels: 16 dp at density 2.0 gives 32, and toInt drops any fraction.
        val spacing = (spacingDp * context.resources.displayMetrics.density).toInt()
        errorView = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            // A clickable view consumes taps, so they do not reach the views underneath.
            isClickable = true
            addView(ImageView(context).apply { setImageDrawable(graphic) })
            addView(TextView(context).apply {
                setText(title)
                gravity = Gravity.CENTER
                setPadding(0, spacing, 0, 0)
            })
            message?.let { addView(TextView(context).apply { text = it; gravity = Gravity.CENTER }) }
            // Added last, it draws above the root's other children.
            root.addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }

    fun showDefaultError(root: ViewGroup) {
        showError(root, ContextCompat.getDrawable(root.context, R.drawable.mocha_kb_error_connection_type_icon), R.string.main_app_error_default_title, null)
    }

    fun show(root: View) = showDefaultError(root as ViewGroup)

    fun showError(root: View) = showDefaultError(root as ViewGroup)

    fun hide() {
        errorView?.let { (it.parent as? ViewGroup)?.removeView(it) }
        errorView = null
    }

    fun hideError() = hide()
}
