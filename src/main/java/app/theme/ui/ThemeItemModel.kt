package app.theme.ui

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.theme.BaseTheme

class ThemeItemModel(var theme: BaseTheme, @get:Bindable var state: DownloadState?) : BaseObservable(), ThemeItem {

    enum class DownloadState() {
        Available, Selected, Downloadable, Downloading,
    }

    /**
     * Assigning state alone does not refresh bound views. This also notifies binding field 10.
     */
    fun setDownloadState(state: DownloadState?) {
        this.state = state
        // data-binding field id
        notifyPropertyChanged(10)
    }
}
