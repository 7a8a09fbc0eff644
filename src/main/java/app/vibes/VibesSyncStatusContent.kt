package app.vibes

import com.qualeren.keyboard.framework.vibesSyncStatus.internal.SimpleMochaSyncStatus

/**
 * The two sync statuses that AppInitializer hooks to the SDK's sync status; screens listen on
 * them to reload content after a sync.
 */
interface VibesSyncStatusContent {
    fun primaryStatus(): SimpleMochaSyncStatus

    fun secondaryStatus(): SimpleMochaSyncStatus
}
