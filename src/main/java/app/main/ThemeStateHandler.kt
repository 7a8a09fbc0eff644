package app.main

import app.main.ThemeItem.DownloadState
import com.calsara.keyboard.features.mainApp.themes.themes.ThemeDownloadService

/**
 * Applies the download service's broadcasts to the list item of the theme they name. A finished
 * or failed download ends the active one; a failure also shows the error, a success reloads the list.
 */
internal class ThemeStateHandler(
    private val presenter: ThemePickerPresenter,
    disposables: jf.a_2
) : (ThemeDownloadService.DownloadState) -> Unit {

    override fun invoke(status: ThemeDownloadService.DownloadState) {
        val item = presenter.selectedViews.firstOrNull { it.theme.id == status.id } ?: return
        item.state = when (status) {
            is ThemeDownloadService.DownloadState.Downloading -> DownloadState.Downloading(status.progress)
            is ThemeDownloadService.DownloadState.Success -> DownloadState.Idle
            is ThemeDownloadService.DownloadState.Error -> DownloadState.Failed
        }
        item.notifyPropertyChanged(10)
        if (status !is ThemeDownloadService.DownloadState.Downloading) {
            presenter.activeThemeView = null
            if (status is ThemeDownloadService.DownloadState.Error) {
                presenter.view?.showDownloadableThemesFailedError()
            } else {
                // The list is loaded again, so the downloaded theme shows as one to apply.
                presenter.view?.let { presenter.loadThemes(); presenter.attachView(it) }
            }
        }
    }
}
