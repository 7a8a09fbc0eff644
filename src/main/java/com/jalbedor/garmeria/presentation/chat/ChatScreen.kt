/*
 * Presents the chat panel inside the keyboard. `release` inflates the view binding, styles and
 * wires the list and input field, then starts collectors on a private scope. `prepare` undoes
 * that: it frees view holders, stops the collectors, drops the binding and resets the view model
 * state. Each emitted `GarmeRiaScreenState` goes through `handleState`, which updates the adapter,
 * the counter, the clear button and the error banners. The one adapter and layout manager are
 * created with the screen and handed to each freshly inflated list.
 */
package com.jalbedor.garmeria.presentation.chat

import app.analytics.AnalyticsTracker
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import animation.Releasable
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsScreen
import app.home.ActionClickListener2
import app.keyboard.factory.Editor
import app.keyboard.factory.ToolbarController
import app.keyboard.factory.ViewsHandler
import app.ui.InputMethodUtils
import app.vibes4.InputFocusListener
import garmeria.GarmeRiaAdapter as ChatAdapter
import chatlist.ChatItemDecoration
import com.calsara.keemojikeyboard.keyboard.R
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaGarmeRiaViewBinding
import chat.viewmodel.ChatInputCounterWatcher
import chat.viewmodel.ChatItem
import chat.viewmodel.ChatViewModel
import chat.viewmodel.GarmeRiaScreenState
import chat.viewmodel.GarmeRiaScreenState.ChatError
import chat.viewmodel.HandleEventFunction as ChatEventHandler
import chat.viewmodel.ListCollapsedReference
import chat.viewmodel.ListExpandedReference
import chat.viewmodel.ScrollToPositionAction as OnRecentSearchClickBlock
import chat.viewmodel.TextChangeWatcher
import chat.viewmodel.UpdateCountAction as IntentVibesSender
import chat.viewmodel.GarmeRiaScreenState.ClearChatButtonState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import selection.SelectionState
import text.ChangeNotifier
import text.MaxLengthWatcher
import text.SelectionTracker
import app.jalbedor.GarmeRiaStyles as ChatStyles
import widget.applyBackgroundColor

class ChatScreen(
    val viewsHandler: ViewsHandler,
    private val onAttachCallback: () -> Unit,
    private val onDetachCallback: () -> Unit,
    val viewModel: ChatViewModel,
    mainDispatcher: CoroutineDispatcher,
    val editor: Editor,
    val styles: ChatStyles,
    val context: Context,
    private val clipboardManager: ClipboardManager?,
) : ToolbarController {

    /**
     * Null until `release` inflates it and again after `prepare`; every `binding!!` here therefore
     * assumes `release` has already run.
     */
    var binding: MochaGarmeRiaViewBinding? = null

    /**
     * The `SupervisorJob` keeps the state and event collectors independent, so a failure in one
     * does not cancel the other; the main dispatcher lets them touch views directly.
     */
    private val scope = CoroutineScope(mainDispatcher + SupervisorJob())

    /**
     * The copy and paste callbacks cast the entry to `ChatItem.MessageItem`, so any other item
     * type passed to them throws.
     */
    val adapter = ChatAdapter(
        styles = styles,
        onRecomposeClick = viewModel::onRecomposeClicked,
        onCopyClick = { entry ->
            val messageItem = entry as ChatItem.MessageItem
            clipboardManager?.setPrimaryClip(
                ClipData.newPlainText(
                    "ChatMessage",
                    messageItem.message.text,
                ),
            )
            viewModel.analytics.trackAction(
                AnalyticsTracker.Action.Type.COPY,
                messageItem.message.topicId,
            )
        },
        onPasteClick = { entry ->
            val messageItem = entry as ChatItem.MessageItem
            viewModel.analytics.track(
                AnalyticsEvent("openai_button_tapped").apply {
                    putString("name", "pasteabove")
                    putString("screen_name", AnalyticsScreen.OPENAI.screenName)
                    // The topic id of the message doubles as the session id in the event.
                    putString("session_id", messageItem.message.topicId)
                },
            )
            viewModel.onMessagePasted()
            editor.reset()
            editor.appendText(messageItem.message.text)
        },
        onTopicClick = viewModel::onTextSelectorAction,
        onTextSelected = viewModel::onHintSelected,
    ).apply {
        // The observer is registered once, when the screen is built, so it stays on this adapter
        // across every inflation of the list.
        registerAdapterDataObserver(ChangeNotifier(viewModel::onChatListUpdated))
    }

    val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

    /**
     * Returning null reports no screen through this path; the screen-shown event is tracked by
     * hand at the end of `release`.
     */
    override fun getAnalytics(): AnalyticsScreen? {
        return null
    }

    /**
     * Teardown order matters: holders are released while still attached, and the scope is
     * cancelled before `binding` is nulled, because `handleState` dereferences `binding!!` and
     * would throw if a state arrived afterwards.
     */
    override fun prepare() {
        binding!!.list.let { list ->
            list.children
                .map { list.getChildViewHolder(it) }
                .filterIsInstance<Releasable>()
                .forEach {
                    it.release()
                }
            list.animator?.cancel()
            // Drops any pending settle callback so it cannot run against a list that is being
            // detached.
            list.mainHandler.removeCallbacks(list.settleRunnable)
            list.adapter = null
        }

        viewsHandler.show()

        editor.reset()

        scope.coroutineContext.cancel()
        binding = null
        onDetachCallback()
        editor.setVisible(true)
        // Resets to a default state so the next opening does not show the previous chat's entries
        // or errors.
        viewModel.uiState.value = GarmeRiaScreenState()
        viewModel.repository.topicModel.closeChatSession()
        // The view model outlives this screen (the toolbar button keeps it), so only its running
        // work stops; its scope stays open for the next time the chat is opened.
        viewModel.scope.coroutineContext.cancelChildren()
    }

    /**
     * Builds the view: inflation, styling, listeners, collectors, attaching it to the keyboard,
     * then analytics.
     */
    override fun release() {
        binding = MochaGarmeRiaViewBinding.inflate(InputMethodUtils.getThemedInflater(context))

        binding!!.root.apply {
            setBackground(styles.backgroundStyles.createColorDrawable())
        }

        binding!!.charCounter.apply {
            setTextColor(
                styles.textColor(),
            )
        }

        binding!!.dragBar.apply {
            val color = styles.palette().foregroundColor()
            // The drag bar uses 30% of the foreground colour's alpha; an alpha of 255 gives 255 *
            // 0.3 = 76.5, truncated to 76.
            val tint = ColorUtils.setAlphaComponent(color, (Color.alpha(color) * 30 * 0.01F).toInt())
            background = ContextCompat.getDrawable(
                styles.context,
                R.drawable.mocha_screen_drag_bar,
            )!!.mutate().apply {
                // A tint of 0 arises only when the colour's RGB is black and the scaled alpha
                // rounds down to 0, for example alpha 3 * 0.3 = 0.9 becomes 0; tinting is then
                // skipped and the drawable keeps its own colour.
                if (tint != 0) {
                    setTint(tint)
                }
            }
        }

        binding!!.inputBackground.apply {
            val color = styles.palette().foregroundColor()
            // Same scaling at 10%, so an opaque foreground of alpha 255 becomes 25.
            applyBackgroundColor(ColorUtils.setAlphaComponent(color, (Color.alpha(color) * 10 * 0.01F).toInt()))
        }

        binding!!.list.apply {
            val onError = ListExpandedReference(viewModel)
            val onAlphanumericExpand = ListCollapsedReference(viewModel)
            this.viewsHandler = this@ChatScreen.viewsHandler
            this.onMaxExpand = onError
            this.onAlphaNumericExpand = onAlphanumericExpand
            addItemDecoration(ChatItemDecoration(context))
            adapter = this@ChatScreen.adapter
            layoutManager = this@ChatScreen.layoutManager
        }

        binding!!.inputField.apply {
            setTextColor(styles.textColor())
            setHintTextColor(styles.textColor())
            addTextChangedListener(ChatInputCounterWatcher(this@ChatScreen, this))
            onFocusChangeListener = InputFocusListener(this@ChatScreen, 1)
            // State shared by the two paired text watchers below
            val watcherState = SelectionState()
            addTextChangedListener(SelectionTracker(watcherState, this))
            addTextChangedListener(
                MaxLengthWatcher(this, watcherState),
            )

            setOnEditorActionListener(OnProductClickBlock(this@ChatScreen))
            setHorizontallyScrolling(false)
            // Together with disabling horizontal scrolling, text wraps and grows to at most four
            // lines.
            setMaxLines(4)

            // The same holder goes to both the typing action and the scroll action, so a value one
            // of them stores is visible to the other.
            val pendingValue = Ref.ObjectRef<Int?>()
            val onTyping = IntentVibesSender(
                pendingValue,
                this@ChatScreen,
            )
            val onRecentSearchesTapped = OnRecentSearchClickBlock(
                pendingValue,
                this@ChatScreen,
            )
            // This flag lives with the layout listener across layout passes, because a new
            // listener with its own flag is created on each inflation.
            val layoutState = Ref.BooleanRef()
            addTextChangedListener(TextChangeWatcher(onTyping))
            viewTreeObserver.addOnGlobalLayoutListener(
                ObserveRecentSearchesBlock(
                    layoutState,
                    this,
                    onRecentSearchesTapped,
                ),
            )
        }

        binding!!.clearChat.setOnClickListener(
            ActionClickListener2(this, 12),
        )

        // Both collectors are bound to `scope`, so cancelling it in `prepare` is what stops state
        // updates reaching the views.
        viewModel.uiState.onEach(::handleState).launchIn(scope)
        viewModel.events.onEach(ChatEventHandler(this)).launchIn(scope)

        viewsHandler.setKeyboardContent(binding!!.root)
        // The callback runs only after the root has been handed to the keyboard.
        onAttachCallback()

        val screen = AnalyticsScreen.OPENAI
        viewModel.analytics.track(
            AnalyticsEvent("ui_screen_shown").apply {
                putString("name", screen.screenName)
                screen.screenType?.let {
                    putString("type", it)
                }
            },
        )
        viewModel.onScreenShown()
    }

    private fun handleState(state: GarmeRiaScreenState) {
        adapter.submitList(state.entries)
        binding!!.run {
            charCounter.text = state.counter
            charCounter.isVisible = state.showCounter
            clearChat.isVisible = state.clearChatButtonState is ClearChatButtonState.Visible
            // Enabled only when the state is `Visible` with `enabled` true; any other state leaves
            // the button disabled.
            clearChat.isEnabled = (state.clearChatButtonState as? ClearChatButtonState.Visible)?.enabled == true
            state.error.let { error ->
                val showTopError = error.unavailability == ChatError.Unavailability.INTERNET || error.lastQueryFailed
                topError.isVisible = showTopError
                if (showTopError) {
                    topErrorText.setText(
                        if (error.unavailability == ChatError.Unavailability.INTERNET) {
                            R.string.jalbedor_text_error_connection
                        } else {
                            R.string.jalbedor_text_error_generic
                        },
                    )
                }

                // Server unavailability swaps the input area for the bottom banner and clears the
                // editor, so no text stays pending while the input is hidden.
                val showBottomError = error.unavailability == ChatError.Unavailability.SERVER
                bottomError.isVisible = showBottomError
                bottomErrorText.setText(R.string.jalbedor_text_error_unavailable)
                input.isVisible = !showBottomError
                if (showBottomError) {
                    editor.reset()
                }
            }
            // The editor's visibility follows `submitEnabled` on every state, independent of the
            // error branches above.
            editor.setVisible(state.submitEnabled)
        }
    }
}
