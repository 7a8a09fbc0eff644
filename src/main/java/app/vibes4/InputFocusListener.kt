package app.vibes4

import android.view.View
import chat.viewmodel.onInputFocusChanged
import com.jalbedor.garmeria.presentation.chat.ChatScreen
import kotlinx.coroutines.launch

/** Focus listener chosen by kind; kind 1 hands the chat input's focus to the chat view model. */
class InputFocusListener(private val target: Any, private val kind: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        val viewModel = (target as ChatScreen).viewModel
        viewModel.scope.launch { viewModel.onInputFocusChanged(hasFocus) }
    }
}
