/*
 * Clears the view model's error state once a second for as long as the surrounding Job is active.
 * A context with no Job counts as active.
 */
package chat.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class PeriodicRefreshCoroutine(private val viewModel: ChatViewModel) {

  suspend fun CoroutineScope.run() {
    while (coroutineContext[Job]?.isActive != false) {
      viewModel.updateErrorState(null)
      delay(1000L)
    }
  }
}
