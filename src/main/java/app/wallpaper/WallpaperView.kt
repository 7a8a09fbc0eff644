/*
 * Commands the wallpaper presenter sends to its view. AddToEndSingle keeps only the latest
 * thumbnail and button state for replay, while OneExecution commands run once.
 */
package app.wallpaper

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface WallpaperView : MvpView {

    @AddToEndSingle
    fun showThumbnail(thumbnailUrl: String)

    @OneExecution
    fun hideContent()

    @OneExecution
    fun showPreviewDialog(wallpaperUrl: String)

    @AddToEndSingle
    fun setApplyButtonEnabled(enabled: Boolean)
}
