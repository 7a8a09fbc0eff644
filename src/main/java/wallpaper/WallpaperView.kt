/*
 * View callbacks the wallpaper presenter uses to drive dialog UI states.
 */
package wallpaper

interface WallpaperView {
    fun showScreenOptions(homeAndLock: Boolean)
    fun showSettingWallpaper()
    fun showDone()
    fun close()
}
