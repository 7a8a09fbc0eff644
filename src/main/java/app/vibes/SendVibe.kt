/*
 * Records the view's vibe as recent by running AddRecentVibeCoroutine on the SDK's IO dispatcher,
 * suspending the caller until done.
 */
package app.vibes

import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.vibes.AddRecentVibeCoroutine
import kotlinx.coroutines.withContext

class SendVibe(
    val vibeView: VibeView,
) {
    suspend operator fun invoke() {
        val vibes = MochaSdk.Vibes()
        vibeView.vibe.id.let {
            withContext(vibes.ioDispatcher) {
                AddRecentVibeCoroutine(vibes, it).invoke()
            }
        }
    }
}
