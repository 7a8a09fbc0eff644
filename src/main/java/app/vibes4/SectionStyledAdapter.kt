/*
 * A base RecyclerView adapter with one item per section that builds theme-tinted selector
 * backgrounds and text colors from the ThemeColorProvider, and leaves view holders to subclasses.
 */
package app.vibes4

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.StateListDrawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import app.theme3.ThemeColorProvider
import com.calsara.keemojikeyboard.keyboard.R
import listitem.ObservableItem

abstract class SectionStyledAdapter(private val styles: ThemeColorProvider,
                                    protected val sections: List<ObservableItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = sections.size

    fun createSelectorBackground(): StateListDrawable {
        return StateListDrawable().apply {
            // A state list uses its first matching entry. Enabled items therefore get a
            // transparent background, and the empty state set, added last, catches every other
            // state.
            addState(intArrayOf(android.R.attr.state_enabled), ColorDrawable(Color.TRANSPARENT))
            val bkg = ContextCompat.getDrawable(styles.context,
                                                R.drawable.mocha_kb_abc_active_item_shape)!!
            val color = styles.getPrimaryColor()
            // When the primary color is 0, the shape keeps its own color.
            if (color != 0) {
                bkg.setTint(color)
            }
            addState(intArrayOf(), bkg)
        }
    }

    fun createTextColors(): ColorStateList {
        // Enabled text keeps its color at 80% of its alpha, so 255 becomes 204; other states use
        // the dimmed primary color.
        return ColorStateList(arrayOf(
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf()), intArrayOf(
            ColorUtils.setAlphaComponent(styles.getTextColor(),
                                               (80 * Color.alpha(
                                                   styles.getTextColor()) * .01f).toInt()),
            styles.getDimmedPrimaryColor()))
    }
}
