/*
 * Shows emoji strings as text cells in a RecyclerView, each cell being a text view built in code
 * and wrapped in an EmojiViewHolder together with the pulse animation factory and the click
 * callback. Binding stores the EmojiView in the label's tag and sets its text. Recycling ends any
 * running animation on the holder, so it does not carry over to the item the cell shows next.
 */
package app.vibes4

import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.search.PulseAnimationFactory
import app.ui.Log2
import com.calsara.keemojikeyboard.keyboard.R
import vibes.BaseVibesAdapter

class EmojiAdapter(
    private val onEmojiClickedAnimator: PulseAnimationFactory,
    private val onEmojiClicked: (EmojiView) -> Unit
) : BaseVibesAdapter<EmojiView, RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both casts assume every holder came from onCreateViewHolder and every item is an
        // EmojiView; anything else throws ClassCastException.
        val typed = holder as EmojiViewHolder
        val item = items[position] as EmojiView
        // The tag replaces whatever item a previous binding left on the reused label.
        typed.label.tag = item
        typed.label.text = item.label
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AppCompatTextView(parent.context).apply {
            gravity = Gravity.BOTTOM
            // If the font cannot be loaded, the error is logged and the typeface is set to null,
            // so the view falls back to the default typeface.
            typeface = runCatching {
                ResourcesCompat.getFont(context, R.font.mocha_vibes_noto_color_emoji_compat)
            }.onFailure { Log2.rootLogger.logThrowable(it) }.getOrNull()
            // getDimension returns pixels, and dividing by density turns them back into dp for
            // COMPLEX_UNIT_DIP: a 32dp dimension at density 2 is 64px, and 64 / 2 = 32dp.
            setTextSize(
                TypedValue.COMPLEX_UNIT_DIP,
                resources.getDimension(R.dimen.mocha_vibes_emoji_item_size) / resources.displayMetrics.density
            )
            setTextColor(ContextCompat.getColor(context, android.R.color.background_dark))
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            isClickable = true
        }.run {
            EmojiViewHolder(this, onEmojiClickedAnimator, onEmojiClicked)
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        with((holder as EmojiViewHolder).animator) {
            if (isRunning) {
                end()
            }
        }
    }

    class EmojiAdapterFactory(
        @JvmField val onEmojiClickedAnimator: PulseAnimationFactory
    )
}
