/*
 * Turns a list of chat items into RecyclerView rows: robot replies, a loading placeholder, user
 * messages and topic separators. getItemViewType picks one of four view types, onCreateViewHolder
 * builds a matching holder with its own animator, and onBindViewHolder fills the shared item
 * layout differently for each holder class. The set animatedIds is shared across binds:
 * onCurrentListChanged seeds it with the first list's indexes, and the user-message branch reads
 * and extends it, so only user messages added later fade in. Animations started in a bind are
 * stored on the holder and cancelled when the holder is recycled.
 */
package garmeria

import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.calsara.keemojikeyboard.keyboard.R
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaGarmeRiaItemViewBinding
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaGarmeRiaTopicViewBinding
import com.qualeren.sdk.internal.dpToPx
import chat.viewmodel.ChatItem
import chat.viewmodel.MessageType
import chat.viewmodel.type
import chat.viewmodel.TextMenuAction
import diff.DiffItemCallback
import app.jalbedor.GarmeRiaStyles
import jalbedor.animation.AlphaPulseAction
import jalbedor.animation.AltJalbedorAnimator
import jalbedor.animation.AnimatableViewHolder
import jalbedor.animation.DefaultJalbedorAnimator
import jalbedor.animation.HintAnimator
import jalbedor.animation.HintLayoutListener
import jalbedor.animation.ReverseJalbedorAnimator
import textlink.setLinkColor
import textlink.setupTextLinks
import widget.applyBackgroundColor as addDprParam
import java.util.LinkedHashSet

/**
 * Every row callback is passed in here and captured by the holders or click listeners built in
 * bind; the adapter keeps no chat data of its own beyond currentList and animatedIds.
 */
class GarmeRiaAdapter(
    private val styles: GarmeRiaStyles,
    private val onRecomposeClick: () -> Unit,
    private val onCopyClick: (ChatItem) -> Unit,
    private val onPasteClick: (ChatItem) -> Unit,
    private val onTopicClick: (TextMenuAction) -> Unit,
    private val onTextSelected: (String) -> Unit,
) : ListAdapter<ChatItem, RecyclerView.ViewHolder>(DiffItemCallback(1)) {

    /**
     * A robot message that is still loading gets its own view type, so it never shares a holder
     * with a finished robot reply. Both MessageType values are handled, so the when needs no else.
     */
    override fun getItemViewType(position: Int): Int = when (val item = getItem(position)) {
        is ChatItem.MessageItem -> {
            when (item.message.type) {
                MessageType.ROBOT -> if (item.isLoading) VIEW_TYPE_LOADING else VIEW_TYPE_ROBOT
                MessageType.USER -> VIEW_TYPE_USER
            }
        }
        is ChatItem.TopicItem -> VIEW_TYPE_TOPIC
    }

    /**
     * Indexes of messages that should no longer fade in. It only grows: entries are never removed,
     * even when items leave the list.
     */
    private val animatedIds = LinkedHashSet<Int>()

    /**
     * The three message types inflate the same item layout but build different holder classes and
     * animators. The else branch throws on any view type not defined in the companion object.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        @Suppress("KotlinConstantConditions")
        return when (viewType) {
            VIEW_TYPE_LOADING -> {
                val itemViewBinding = layoutInflater.inflateItemBinding(parent)
                LoadingViewHolder(itemViewBinding, styles, AltJalbedorAnimator())
            }

            VIEW_TYPE_ROBOT -> {
                val itemViewBinding = layoutInflater.inflateItemBinding(parent)
                val hintAnimator = HintAnimator(onTextSelected)
                val messageAnimator = DefaultJalbedorAnimator()
                MessageViewHolder(itemViewBinding, styles, onTopicClick, hintAnimator, messageAnimator)
            }

            VIEW_TYPE_USER -> {
                val itemViewBinding = layoutInflater.inflateItemBinding(parent)
                val userAnimator = ReverseJalbedorAnimator()
                UserMessageViewHolder(itemViewBinding, styles, onTopicClick, userAnimator)
            }

            VIEW_TYPE_TOPIC -> {
                // Topics use a separate layout, bound through the topic binding rather than
                // inflateItemBinding.
                val root = layoutInflater.inflate(R.layout.mocha_jalbedor_text_topic_view, parent, false)
                val b = MochaGarmeRiaTopicViewBinding.bind(root)
                TopicViewHolder(b, styles)
            }

            else -> throw IllegalArgumentException("Unknown viewType: $viewType")
        }
    }

    /**
     * Every branch sets visibility, colors and listeners explicitly, because a recycled holder may
     * still carry state from an earlier item of the same view type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is LoadingViewHolder -> {
                // The loading row reuses the message layout, so leftover text and selection from
                // an earlier bind are cleared.
                holder.binding.text.apply {
                    text = ""
                    isInvisible = true
                    setTextIsSelectable(false)
                }
                holder.binding.robotIcon.apply {
                    isInvisible = false
                    setColorFilter(holder.styles.textColor())
                }
                holder.binding.robotIndicator.apply {
                    isInvisible = false
                    setColorFilter(holder.styles.robotBubbleColor, PorterDuff.Mode.SRC_IN)
                    alpha = 1f
                }
                holder.binding.loading.apply {
                    addDprParam(holder.styles.robotBubbleColor)
                    alpha = 1f
                    isVisible = true
                    val topicTextColor = holder.styles.textColor()
                    // The spinner tint keeps 80% of the text color's alpha. For example, an opaque
                    // text color with alpha 255 gives 255 * 80 * 0.01 = 204.
                    val alpha = (Color.alpha(topicTextColor) * 80 * 0.01f).toInt()
                    setColorFilter(ColorUtils.setAlphaComponent(topicTextColor, alpha))
                }
                holder.binding.userIndicator.isGone = true
                holder.binding.actions.isGone = true
                holder.animator.apply {
                    val pulse = AlphaPulseAction(this)
                    pulse.invoke(holder.binding.loading)
                    pulse.invoke(holder.binding.robotIndicator)
                    // The robot icon bobs between -3dp and +3dp, 800 ms each way, reversing
                    // forever. Adding it to animators lets cancelAll stop it, because otherwise it
                    // would never end.
                    val offset = 3.dpToPx().toFloat()
                    val floatyRobot = ObjectAnimator.ofFloat(holder.binding.robotIcon, View.TRANSLATION_Y, -offset, offset).apply {
                        repeatCount = ObjectAnimator.INFINITE
                        repeatMode = ObjectAnimator.REVERSE
                        duration = 800L
                    }
                    floatyRobot.start()
                    animators.add(floatyRobot)
                }
            }

            is MessageViewHolder -> {
                // The cast holds because MessageViewHolder is only created for non-loading ROBOT
                // messages.
                val messageAsList = (item as ChatItem.MessageItem)
                val text = messageAsList.message.text
                // The whole list is scanned on every bind to find the newest robot message, so
                // binding cost grows with list length.
                val lastRobotMessage = currentList.filterIsInstance<ChatItem.MessageItem>()
                    .filter { it.message.type == MessageType.ROBOT }
                    .lastOrNull()
                // Only the newest robot reply shows the robot icon and indicator. Older replies
                // hide them but keep their space, because isInvisible is used rather than isGone.
                val isLastRobotMessage = lastRobotMessage != null && item.index == lastRobotMessage.index
                val animated = messageAsList.animated
                val recompose = { onRecomposeClick() }
                val copy = { onCopyClick(item) }
                val paste = { onPasteClick(item) }
                val messageItems = currentList.filterIsInstance<ChatItem.MessageItem>()
                // True only when the list holds exactly two message items and this message's index
                // is Int.MAX_VALUE. This case takes the hint path below instead of the constraint
                // update.
                val singleRobotMessage = messageItems.size == 2 && messageAsList.message.index == Int.MAX_VALUE
                holder.binding.text.apply {
                    updateLayoutParams<ViewGroup.LayoutParams> {
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                    }
                    this.text = text
                    setTextColor(holder.styles.textColor())
                    setupTextLinks(
                        MessageTextCopyHandler(holder),
                        MessageTextPasteHandler(holder),
                        MessageTextMenuHandler(holder),
                        MessageTextRecomposeHandler(holder),
                    )
                    setLinkColor(holder.styles.textColor())
                    setTextIsSelectable(false)
                    // Selection is switched off during the rebind and switched back on from a
                    // posted runnable, so it is re-enabled only after the new text and links are
                    // in place.
                    post { setTextIsSelectable(true) }
                }
                holder.binding.textBackground.apply {
                    updateLayoutParams<ViewGroup.LayoutParams> {
                        // Width 0 here lets the bubble's width come from its constraints, such as
                        // the END-to-START link applied in the non-hint branch.
                        width = 0
                    }
                    isVisible = true
                    addDprParam(holder.styles.robotBubbleColor)
                    // Animated replies also show the actions row, and their bottom padding is
                    // doubled. With bubblePadding 8 the padding becomes 16.
                    val bottomPadding = if (animated) holder.bubblePadding * 2 else holder.bubblePadding
                    setPadding(paddingLeft, paddingTop, paddingRight, bottomPadding)
                }
                holder.binding.robotIcon.apply {
                    setColorFilter(holder.styles.textColor())
                    isInvisible = !isLastRobotMessage
                }
                holder.binding.robotIndicator.apply {
                    isInvisible = !isLastRobotMessage
                    setColorFilter(holder.styles.robotBubbleColor, PorterDuff.Mode.SRC_IN)
                }
                holder.binding.loading.isVisible = false
                holder.binding.userIndicator.isVisible = false
                val actionClick = CopyActionHandler(copy, holder, holder.binding)
                holder.binding.actions.apply {
                    isVisible = animated
                }
                holder.binding.actionRecompose.setOnClickListener { recompose() }
                holder.binding.actionCopy.setOnClickListener { actionClick() }
                holder.binding.actionPaste.apply {
                    setOnClickListener { paste() }
                    addDprParam(holder.styles.userBubbleColor)
                    setTextColor(holder.styles.userTextColor)
                    // Only the first compound drawable is tinted, and only when one is set.
                    compoundDrawables[0]?.colorFilter =
                        PorterDuffColorFilter(holder.styles.userTextColor, PorterDuff.Mode.SRC_IN)
                }
                // Animations from the previous item bound to this holder are stopped before any
                // new ones can start.
                holder.messageAnimator.cancelAll()
                holder.binding.copyOverlay.alpha = 0f
                if (singleRobotMessage) {
                    val hintAnimator = holder.hintAnimator
                    val constraintLayout = holder.binding.root
                    val cardView = holder.binding.textBackground
                    val textView = holder.binding.text
                    // The root stays hidden until the hint is shown. If the card already has a
                    // valid layout, the hint is shown at once; otherwise HintLayoutListener waits
                    // for the card's next layout pass.
                    constraintLayout.isInvisible = true
                    if (ViewCompat.isLaidOut(cardView) && !cardView.isLayoutRequested) {
                        hintAnimator.showHint(constraintLayout, cardView, textView)
                    } else {
                        cardView.addOnLayoutChangeListener(HintLayoutListener(hintAnimator, constraintLayout, cardView, textView))
                    }
                } else {
                    // This undoes the hint path: pending hint animations are stopped and the root
                    // is made visible again, in case this holder last showed a single robot
                    // message.
                    holder.hintAnimator.cancelAll()
                    holder.binding.root.isVisible = true
                    val constraintSet = ConstraintSet()
                    val constraintLayout = holder.binding.root
                    constraintSet.clone(constraintLayout)
                    // The bubble's end is linked to the user indicator's start. The user indicator
                    // is hidden in this branch.
                    constraintSet.connect(
                        holder.binding.textBackground.id,
                        ConstraintSet.END,
                        holder.binding.userIndicator.id,
                        ConstraintSet.START,
                    )
                    constraintSet.applyTo(constraintLayout)
                }
                holder.binding.copyOverlay.apply {
                    // The cast throws unless the layout gives copyOverlay a GradientDrawable
                    // background. Its stroke is 2dp in the palette's accent color.
                    val btnBackGround = this.background as GradientDrawable
                    btnBackGround.setStroke(2.dpToPx(), holder.styles.palette().accentColor())
                    btnBackGround.setColor(Color.parseColor("#DD000000"))
                    setTextColor(Color.WHITE)
                }
            }

            is UserMessageViewHolder -> {
                val lastMessage = currentList.filterIsInstance<ChatItem.MessageItem>()
                    .filter { it.message.type == MessageType.USER }
                    .lastOrNull()
                val itemAsList = item as ChatItem.MessageItem
                val text = itemAsList.message.text
                val index = itemAsList.index
                // A user message fades in only if it is the newest user message and its index is
                // not yet in animatedIds. Messages present in the first list were seeded, so they
                // appear without the fade.
                val scrollToBottom = lastMessage != null && index == lastMessage.index
                    && !animatedIds.contains(index)
                holder.binding.text.apply {
                    setTextColor(holder.styles.userTextColor)
                    this.text = text
                    setupTextLinks(
                        UserTextCopyHandler(holder),
                        UserTextPasteHandler(holder),
                        UserTextMenuHandler(holder),
                        UserTextRecomposeHandler(holder),
                    )
                    setLinkColor(holder.styles.userTextColor)
                    setTextIsSelectable(false)
                    post { setTextIsSelectable(true) }
                }
                holder.binding.textBackground.apply {
                    isVisible = true
                    addDprParam(holder.styles.userBubbleColor)
                    setPadding(paddingLeft, paddingTop, paddingRight, holder.bubblePadding)
                }
                holder.binding.robotIcon.isInvisible = true
                holder.binding.robotIndicator.isInvisible = true
                holder.binding.loading.isGone = true
                holder.binding.userIndicator.apply {
                    isVisible = true
                    setColorFilter(holder.styles.userBubbleColor, PorterDuff.Mode.SRC_IN)
                }
                holder.binding.actions.isGone = true
                val userAnimator = holder.userAnimator
                val userAnimationRoot = holder.binding.root
                if (scrollToBottom) {
                    // The root starts fully transparent and fades to opaque over 300 ms. The
                    // animator is kept on the holder so that recycling can cancel it.
                    userAnimationRoot.alpha = 0f
                    val alphaAnimator = ObjectAnimator
                        .ofFloat(userAnimationRoot, View.ALPHA, 0f, 1f).apply {
                            setDuration(300)
                        }
                    alphaAnimator.start()
                    userAnimator.animators.add(alphaAnimator)
                } else {
                    // On the non-fade path, any earlier fade is cancelled and alpha is forced to
                    // 1, so a reused holder is never left half transparent.
                    userAnimator.cancelAll()
                    userAnimationRoot.alpha = 1f
                }
                // Recording the index after the fade decision means rebinding the same message
                // does not fade it again.
                animatedIds.add(index)
            }

            is TopicViewHolder -> {
                val topicItem = (item as ChatItem.TopicItem)
                val animate = topicItem.animated
                // The topic label is shown only for animated topics. The divider is always tinted
                // with the accent color.
                holder.binding.garmeRiaTopicLabel.isVisible = animate
                holder.binding.garmeRiaTopicLabel.addDprParam(holder.styles.palette().accentColor())
                holder.binding.garmeRiaDivider.setBackgroundColor(holder.styles.palette().accentColor())
            }

            else -> throw IllegalArgumentException("Unexpected type of view holder ${holder::class}")
        }
    }

    /**
     * Only the first change from an empty to a non-empty list seeds animatedIds. Later updates
     * leave the set alone, so user messages added afterwards can still fade in.
     */
    override fun onCurrentListChanged(previousList: MutableList<ChatItem>, currentList: MutableList<ChatItem>) {
        if (previousList.isEmpty() && currentList.isNotEmpty()) {
            val items = currentList.filterIsInstance<ChatItem.MessageItem>().map { it.index }
            animatedIds.addAll(items)
        }
    }

    /**
     * Holders that are not AnimatableViewHolder, such as TopicViewHolder if it does not implement
     * it, are skipped by the safe cast.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as? AnimatableViewHolder)?.cancelAll()
    }

    /**
     * Used for the loading, robot and user view types, which all inflate the same item layout
     * without attaching it to the parent.
     */
    fun LayoutInflater.inflateItemBinding(parent: ViewGroup): MochaGarmeRiaItemViewBinding {
        val root = inflate(R.layout.mocha_jalbedor_text_item_view, parent, false)
        return MochaGarmeRiaItemViewBinding.bind(root)
    }

    /**
     * These values must match between getItemViewType and onCreateViewHolder. Any other value
     * makes onCreateViewHolder throw.
     */
    private companion object {
        const val VIEW_TYPE_LOADING = 0
        const val VIEW_TYPE_ROBOT = 1
        const val VIEW_TYPE_USER = 2
        const val VIEW_TYPE_TOPIC = 3
    }
}
