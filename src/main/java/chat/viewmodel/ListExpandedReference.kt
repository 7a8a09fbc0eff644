/*
 * A bound reference to ChatViewModel.onListExpanded. Invoking it enables history clearing at once,
 * then launches onListExpanded in the view model's scope on its main dispatcher.
 */
package chat.viewmodel

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch

class ListExpandedReference(viewModel: Any) : FunctionReferenceImpl(0, viewModel, ChatViewModel::class.java, "onListExpanded", "onListExpanded()V", 0), Function0<Any?> {
   override fun invoke() {
      val boundViewModel = receiver as ChatViewModel
      // The flag is set before the coroutine starts, so it changes even if the launched work has
      // not run yet.
      boundViewModel.clearHistoryEnabled = true
      boundViewModel.scope.launch(boundViewModel.mainDispatcher, ) { boundViewModel.onListExpanded() }
   }
}
