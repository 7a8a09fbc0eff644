/*
 * Saves a new hint on the repository's I/O dispatcher and logs whether the save succeeded.
 */
package chat.viewmodel

import com.qualeren.sdk.events.internal.track.logger
import kotlinx.coroutines.withContext

internal suspend fun ChatViewModel.onHintChanged(hint: String) {
    // Failures are logged here, not rethrown to the caller.
    runCatching {
        withContext(repository.ioDispatcher) { setHint(repository, hint) }
    }.onSuccess {
        logger.info("updated hint to `$hint`")
    }.onFailure {
        logger.error(it, "failed to updated hint to `$hint`")
    }
}
