/*
 * Drives the themes screen. attachView logs a screen-shown event, clears both item collections and
 * subscribes to every theme from the repository, running the query on schedulers.first and
 * delivering results on schedulers.second to a ThemeListConsumer bound to the view. A click on a
 * downloadable theme starts a download and tracks that one item as active; any other theme opens
 * the picker, but only once until retryDownload resets the flag. updateSelected matches each
 * selected item's Completed state to the repository's current theme; it runs on clearSelection and
 * whenever themesObserver retries. loadThemes tears everything down: it drops the view, disposes
 * the subscriptions, unhooks the callbacks and tells ThemeDownloadService to stop listening.
 */
package app.main

import android.content.Context
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsScreen
import app.analytics2.AnalyticsSink
import app.home.ErrorConsumer
import app.main.ThemeItem.DownloadState
import app.theme.DownloadableKeyboardTheme as DownloadableTheme
import app.theme.BaseTheme
import app.theme.ThemeRepository
import app.ui.DualProvider
import com.calsara.keyboard.features.mainApp.themes.themes.ThemeDownloadService
import errors.ErrorPresenter
import rx.CompositeDisposable
import rx.Disposable
import app.vibes.VibesSyncStatusContent

internal class ThemePickerPresenter(
    @JvmField val context: Context,
    private val themeRepo: ThemeRepository,
    private val schedulers: DualProvider,
    private val analytics: AnalyticsSink,
    private val themesObserver: RetryAction,
    private val cacheStore: ErrorPresenter,
    private val eventBus: VibesSyncStatusContent
) : ThemesListener {

    /**
     * Items whose Completed state updateSelected matches to the current theme; each attachView
     * clears them.
     */
    @JvmField val selectedViews = mutableSetOf<ThemeItem>()
    @JvmField val themeViews = arrayListOf<ThemeListEntry>()

    /**
     * Set by the first click on a non-downloadable theme, so the picker opens only once;
     * retryDownload clears it.
     */
    private var pickerShown = false
    @JvmField var disposables: CompositeDisposable? = null
    private var pendingDisposable: Disposable? = null
    var activeThemeView: ThemeItem? = null
    private var themeListener: (() -> Unit)? = null
    var view: ThemesView? = null

    override fun attachView(view: ThemesView) {
        this.view = view
        disposables = CompositeDisposable()
        analytics.onEvent(
            AnalyticsEvent("ui_screen_shown").apply {
                putString("name", AnalyticsScreen.APP_THEMES.screenName)
                AnalyticsScreen.APP_THEMES.screenType?.let { putString("type", it) }
            }
        )

        // Retries refresh the selection states; loadThemes sets this back to null.
        themesObserver.onRetry = ::updateSelected

        selectedViews.clear()
        themeViews.clear()

        // Local copies of the mutable properties let the null checks smart-cast them.
        val d = disposables
        val v = this.view
        if (d == null || v == null) {
            return
        }

        // The subscription goes into the composite so loadThemes can dispose it.
        d.add(
            themeRepo.getAllThemes()
                .subscribeOn(schedulers.first)
                .observeOn(schedulers.second)
                .subscribe(ThemeListConsumer(this, 0, v), ErrorConsumer(cacheStore, 0))
        )
    }

    override fun loadThemes() {
        view = null
        disposables?.dispose()
        themesObserver.onRetry = null
        themeListener?.let { eventBus.primaryStatus().removeListener(it) }
        ThemeDownloadService.stopListening(context)
    }

    override fun retryDownload() {
        pickerShown = false
    }

    override fun clearSelection() {
        updateSelected()
    }

    override fun onThemeClick(themeView: ThemeItem, position: Int) {
        // Clicks on an item that is already downloading are ignored.
        if (themeView.state is DownloadState.Downloading) {
            return
        }
        val theme = themeView.theme
        analytics.onEvent(AnalyticsEvent.buttonTapped(theme.id, AnalyticsScreen.APP_THEMES, order = position))
        val disp = disposables ?: return
        pendingDisposable?.let { disp.remove(it) }
        // Only one download is tracked, so the previously active item is marked Failed and
        // notified with change id 10 before a new click is handled.
        activeThemeView?.apply {
            state = DownloadState.Failed
            notifyPropertyChanged(10)
        }
        when (theme) {
            is DownloadableTheme -> {
                activeThemeView = themeView
                themeView.state = DownloadState.Downloading(0f)
                themeView.notifyPropertyChanged(10)
                ThemeDownloadService.downloadTheme(context, theme)
            }
            else -> {
                if (!pickerShown) {
                    pickerShown = true
                    view?.showPicker(themeView)
                }
            }
        }
    }

    private fun updateSelected() {
        val views = selectedViews.toList()
        val currentTheme = themeRepo.currentTheme
        views.forEach {
            val themeId = it.theme.id
            val downloaded = it.state == DownloadState.Completed
            // For example, if the current theme id is A, an item for B in Completed goes to Idle,
            // and an item for A in Idle or Failed goes to Completed; all other items are left
            // untouched.
            if (downloaded && themeId != currentTheme.id) {
                it.state = DownloadState.Idle
                it.notifyPropertyChanged(10)
            } else if (!downloaded && themeId == currentTheme.id) {
                it.state = DownloadState.Completed
                it.notifyPropertyChanged(10)
            }
        }
    }

    /**
     * The current theme is matched by equality, not by id; it starts Completed, other downloadable
     * themes start Failed, and the rest start Idle.
     */
    fun toThemeViews(themes: List<BaseTheme>): List<ThemeItem> {
        return themes.map { theme ->
            ThemeItem(theme, when {
        theme == themeRepo.currentTheme -> DownloadState.Completed
        theme is DownloadableTheme -> DownloadState.Failed
        else -> DownloadState.Idle
    })
        }
    }

}
