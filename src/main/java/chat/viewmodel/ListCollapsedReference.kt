/*
 * A bound reference to ChatViewModel.onListCollapsed. Invoking it disables history clearing at
 * once, then launches onListCollapsed in the view model's scope on its main dispatcher.
 */
package chat.viewmodel

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch

class ListCollapsedReference(viewModel: Any) : FunctionReferenceImpl(0, viewModel, ChatViewModel::class.java, "onListCollapsed", "onListCollapsed()V", 0), Function0<Any?> {
   override fun invoke() {
      // The receiver is the view model given to the constructor, and any other type throws
      // ClassCastException.
      val boundViewModel = receiver as ChatViewModel
      boundViewModel.clearHistoryEnabled = false
      boundViewModel.scope.launch(boundViewModel.mainDispatcher, ) { boundViewModel.onListCollapsed() }
   }
}
