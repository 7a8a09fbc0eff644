package com.jalbedor.garmeria.presentation.chat

import android.view.KeyEvent
import android.widget.TextView
import chat.viewmodel.GarmeRiaScreenEvent
import chat.viewmodel.SubmitLimitCoroutine
import kotlinx.coroutines.launch

// The chat input's editor action: the typed text is sent as the next query, and the field is emptied.
class OnProductClickBlock(private val screen: ChatScreen) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        val viewModel = screen.viewModel
        val query = view.text.toString()
        viewModel.scope.launch {
            viewModel.eventFlow.emit(GarmeRiaScreenEvent.ClearInput)
            SubmitLimitCoroutine(viewModel, query).run()
        }
        return true
    }
}
