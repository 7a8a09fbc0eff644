package garmeria

import androidx.recyclerview.widget.RecyclerView
import app.jalbedor.GarmeRiaStyles
import chat.viewmodel.TextMenuAction
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaGarmeRiaItemViewBinding
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaGarmeRiaTopicViewBinding
import jalbedor.animation.AnimatableViewHolder
import jalbedor.animation.DefaultJalbedorAnimator
import jalbedor.animation.HintAnimator

/** The robot's bubble while its answer is loading. */
class LoadingViewHolder(
    val binding: MochaGarmeRiaItemViewBinding,
    val styles: GarmeRiaStyles,
    val animator: DefaultJalbedorAnimator,
) : RecyclerView.ViewHolder(binding.root), AnimatableViewHolder {
    override fun cancelAll() = animator.cancelAll()
}

/** A robot answer, or the hint message while the chat holds only the welcome. */
class MessageViewHolder(
    val binding: MochaGarmeRiaItemViewBinding,
    val styles: GarmeRiaStyles,
    val onTopicClick: (TextMenuAction) -> Unit,
    val hintAnimator: HintAnimator,
    val messageAnimator: DefaultJalbedorAnimator,
) : RecyclerView.ViewHolder(binding.root), AnimatableViewHolder {
    /** The bubble's bottom padding from the layout, before any bind changes it. */
    val bubblePadding = binding.textBackground.paddingBottom

    override fun cancelAll() {
        hintAnimator.cancelAll()
        messageAnimator.cancelAll()
    }
}

/** A message the user sent. */
class UserMessageViewHolder(
    val binding: MochaGarmeRiaItemViewBinding,
    val styles: GarmeRiaStyles,
    val onTopicClick: (TextMenuAction) -> Unit,
    val userAnimator: DefaultJalbedorAnimator,
) : RecyclerView.ViewHolder(binding.root), AnimatableViewHolder {
    val bubblePadding = binding.textBackground.paddingBottom

    override fun cancelAll() = userAnimator.cancelAll()
}

/** The divider shown where a new topic starts. */
class TopicViewHolder(
    val binding: MochaGarmeRiaTopicViewBinding,
    val styles: GarmeRiaStyles,
) : RecyclerView.ViewHolder(binding.root)
