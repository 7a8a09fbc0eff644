/*
 * Presenter contract for the wallpaper dialog: URL, lifecycle events and three screen-target
 * actions.
 */
package wallpaper

interface WallpaperPresenter {
    fun setWallpaperUrl(url: String)
    fun onResume()
    fun onDestroy()
    fun onHomeScreenSetClicked()
    fun onBothScreensSetClicked()
    fun onLockScreenSetClicked()
    fun attachView(view: WallpaperView)
    fun onPause()
}
