/*
 * Holds one emoji as a bare TextView row and builds a pulse ValueAnimator for that label. Clicks
 * go through a PlaceholderClickListener given this holder, the click callback and 1.
 */
package app.vibes4

import android.animation.ValueAnimator
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.home2.PlaceholderClickListener
import app.search.PulseAnimationFactory

internal class EmojiViewHolder(
    val label: TextView,
    onEmojiClickedAnimator: PulseAnimationFactory,
    onEmojiClicked: (emojiView: EmojiView) -> Unit,
) : RecyclerView.ViewHolder(label) {

    companion object {
        const val VIEW_TYPE = 0
    }

    val animator = onEmojiClickedAnimator.createPulseAnimator(label) as ValueAnimator

    init {
        label.setOnClickListener(
            PlaceholderClickListener(this, onEmojiClicked, 1)
        )
    }
}
