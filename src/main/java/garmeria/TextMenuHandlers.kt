/*
 * Small function objects that a bubble's menu and copy button call. Each menu handler reports one
 * fixed TextMenuAction through its holder's onTopicClick. CopyActionHandler runs the copy
 * callback, then fades an overlay in and out.
 */
package garmeria

import android.animation.ObjectAnimator
import android.view.View
import chat.viewmodel.TextMenuAction
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaGarmeRiaItemViewBinding

// Report a pick in a bubble's text-selection menu (see textlink.setupTextLinks).
class MessageTextCopyHandler(private val holder: MessageViewHolder) : () -> Unit {
    override fun invoke() = holder.onTopicClick(TextMenuAction.COPY)
}

class MessageTextPasteHandler(private val holder: MessageViewHolder) : () -> Unit {
    /**
     * Reports SELECT_ALL, not a paste action; the user-bubble handlers map actions the same way.
     */
    override fun invoke() = holder.onTopicClick(TextMenuAction.SELECT_ALL)
}

class MessageTextMenuHandler(private val holder: MessageViewHolder) : () -> Unit {
    override fun invoke() = holder.onTopicClick(TextMenuAction.OPEN)
}

class MessageTextRecomposeHandler(private val holder: MessageViewHolder) : () -> Unit {
    override fun invoke() = holder.onTopicClick(TextMenuAction.SHARE)
}

class UserTextCopyHandler(private val holder: UserMessageViewHolder) : () -> Unit {
    override fun invoke() = holder.onTopicClick(TextMenuAction.COPY)
}

class UserTextPasteHandler(private val holder: UserMessageViewHolder) : () -> Unit {
    override fun invoke() = holder.onTopicClick(TextMenuAction.SELECT_ALL)
}

class UserTextMenuHandler(private val holder: UserMessageViewHolder) : () -> Unit {
    override fun invoke() = holder.onTopicClick(TextMenuAction.OPEN)
}

class UserTextRecomposeHandler(private val holder: UserMessageViewHolder) : () -> Unit {
    override fun invoke() = holder.onTopicClick(TextMenuAction.SHARE)
}

/** The copy button: copies, then flashes the "Copied" overlay over the bubble. */
class CopyActionHandler(
    private val copy: () -> Unit,
    private val holder: MessageViewHolder,
    private val binding: MochaGarmeRiaItemViewBinding,
) : () -> Unit {
    override fun invoke() {
        copy()
        // Four values spread evenly over 1500 ms: fade in for 500, hold for 500, fade out for 500.
        val flash = ObjectAnimator.ofFloat(binding.copyOverlay, View.ALPHA, 0f, 1f, 1f, 0f).apply {
            duration = 1500L
        }
        flash.start()
        // Registered with the message animator so that cancelAll, when the holder is recycled,
        // stops the flash too.
        holder.messageAnimator.animators.add(flash)
    }
}
