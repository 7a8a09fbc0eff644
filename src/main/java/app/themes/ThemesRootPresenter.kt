/*
 * Loads wallpapers in the given scope and tells the view to show content once any wallpaper has
 * creatives.
 */
package app.themes

import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.Vibe
import app.vibes.VibesSyncStatusContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ThemesRootPresenter(
    val syncManager: VibesSyncStatusContent,
    val scope: CoroutineScope,
) : ThemesPresenter {
    var view: ThemesView? = null

    /**
     * Set only after a successful fetch; ThemesFragment2 reads it in onStart to skip fetching.
     */
    var synced = false

    fun fetchWallpapers() {
        scope.launch {
            val wallpapersSdk = MochaSdk.Vibes()
            val wallpapers = wallpapersSdk.getVibes(Vibe.Type.WALLPAPER, null)

            // Content is shown once any wallpaper has creatives
            val nonEmptyWallpaper = wallpapers.find { wallpaper -> wallpaper.creatives?.isNotEmpty() == true }
            // When no wallpaper has creatives, nothing changes and the fragment waits for the next
            // sync callback.
            if (nonEmptyWallpaper != null) {
                synced = true
                view?.showContent()
                syncManager.primaryStatus().removeListener(::onVibesSynchronized)
            }
        }
    }

    /**
     * Each sync status change triggers a fresh fetch.
     */
    fun onVibesSynchronized() {
        fetchWallpapers()
    }
}
