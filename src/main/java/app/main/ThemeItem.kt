package app.main

import androidx.databinding.Bindable
import androidx.databinding.BaseObservable
import app.theme.BaseTheme

/**
 * A theme of the main app's themes list with its download state (binding field 10).
 */
class ThemeItem(@JvmField val theme: BaseTheme, @get:Bindable var state: DownloadState) : BaseObservable(), ThemeListEntry {

    sealed class DownloadState {
        object Idle : DownloadState()

        data class Downloading(val downloaded: Float) : DownloadState()

        object Completed : DownloadState()

        object Failed : DownloadState()
    }
}
