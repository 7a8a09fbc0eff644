/*
 * Opens a chat screen on click by handing the navigator a new ChatScreen. That screen is built
 * from the button's constructor dependencies plus the system clipboard service. Two lambdas let
 * the screen switch the button's active state on and off.
 */
package com.jalbedor.garmeria.presentation.chat

import android.content.ClipboardManager
import android.content.Context
import app.jalbedor.GarmeRiaStyles
import app.keyboard.factory.Editor
import app.keyboard.factory.Navigator
import app.keyboard.factory.ToolbarButton
import app.keyboard.factory.ViewsHandler
import chat.viewmodel.ChatViewModel
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Toolbar button that opens the chat screen; the button stays active while the screen is shown.
 */
class ChatToolbarButton(
    private val navigator: Navigator,
    private val viewsHandler: ViewsHandler,
    private val viewModel: ChatViewModel,
    private val mainDispatcher: CoroutineDispatcher,
    private val editor: Editor,
    private val styles: GarmeRiaStyles,
    private val context: Context,
) : ToolbarButton() {

    /**
     * Each click builds a new ChatScreen; only the objects given to the button's constructor carry
     * over from one click to the next.
     */
    override fun performClick() {
        // The first lambda marks the button active and the second inactive; ChatScreen decides
        // when each is called.
        navigator.setController(
            ChatScreen(
                viewsHandler,
                { setActive(true) },
                { setActive(false) },
                viewModel,
                mainDispatcher,
                editor,
                styles,
                context,
                context.getSystemService(ClipboardManager::class.java),
            )
        )
    }
}
