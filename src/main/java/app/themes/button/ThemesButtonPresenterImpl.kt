/*
 * Drives the themes panel that opens from a toolbar button. release opens it: it marks the button
 * active, creates the view, loads user and available themes into the model, and then watches the
 * connection. Each connection event fetches all themes again and registers a sync status listener
 * that does the same fetch. prepare closes the panel, removes that listener, shows the other views
 * and dismisses the panel. A tap opens theme selection, starts a download, or is ignored while
 * that theme is downloading.
 */
package app.themes.button

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsScreen
import app.analytics2.AnalyticsSink
import errors.ErrorPresenter
import app.keyboard.factory.LifecycleListener
import app.keyboard.factory.LifecycleOwner
import app.keyboard.factory.ToolbarButton
import app.keyboard.factory.ViewsHandler
import app.network.observer.NetworkObserver
import app.vibes.VibesSyncStatusContent
import app.ui.DualProvider
import app.theme.BaseTheme
import app.theme.DownloadableKeyboardTheme
import app.theme.ThemeRepository
import com.qualeren.keyboard.themesButton.internal.ThemeView
import com.qualeren.keyboard.themesButton.internal.ThemeView.State.Available
import com.qualeren.keyboard.themesButton.internal.ThemeView.State.Downloadable
import com.qualeren.keyboard.themesButton.internal.ThemeView.State.Downloading
import com.qualeren.keyboard.themesButton.internal.ThemeView.State.Selected
import javax.inject.Provider

private typealias Themes = List<BaseTheme>
private typealias ThemeViews = List<ThemeView>
private typealias ObserveThemes = () -> Unit

internal class ThemesButtonPresenterImpl(
  private val viewProvider: Provider<ThemesView>,
  private val themesRepo: ThemeRepository,
  private val schedulers: DualProvider,
  private val simpleErrorPresenter: ErrorPresenter,
  private val networkObserver: NetworkObserver,
  private val syncStatusContext: VibesSyncStatusContent,
  private val lifecycleOwner: LifecycleOwner,
  private val viewsHandler: ViewsHandler,
  private val model: ThemesModel,
  private val analytics: AnalyticsSink
) : ThemesButtonPresenter, LifecycleListener {
  override fun getAnalytics() = analyticScreen
  val analyticScreen: AnalyticsScreen
    get() = AnalyticsScreen.THEMES
  /**
   * Must be set through setButton before prepare or release run, because both use it.
   */
  private lateinit var button: ToolbarButton

  /**
   * Kept so that the listener can be removed before a new one is added, and again when the panel
   * closes.
   */
  private var syncTask: ObserveThemes? = null
  private var view: ThemesView? = null
  /**
   * Created anew on each release, so prepare run before the first release throws.
   */
  private lateinit var compositeDisposable: jf.a_2

  /**
   * At most one card is tracked as downloading, and starting a new download puts the previous card
   * back to Downloadable.
   */
  private var downloadingTheme: ThemeView? = null
  private var downloadDisposable: jf.b_2? = null

  override fun onAttach() {
    // no-op
  }

  override fun onCreate() {
    // no-op
  }

  override fun prepare() {
    model.clear()

    compositeDisposable.e()
    // Removing the listener stops sync updates from reaching a closed panel.
    syncTask?.let { syncStatusContext.primaryStatus().removeListener(it) }
    syncTask = null

    viewsHandler.show()

    lifecycleOwner.removeObserver(this)
    button.setActive(false)

    view?.dismiss()
    // With the view cleared, callbacks that go through view?. do nothing after the panel closes.
    view = null
  }

  override fun release() {

    // The screen-shown event is sent each time the panel opens.
    analytics.onEvent(AnalyticsEvent.screenShown(analyticScreen))
    button.setActive(true)
    compositeDisposable = jf.a_2()
    lifecycleOwner.addObserver(this)

    val view_ = viewProvider.get()
    view_.presenter = this
    view_.showLoading()
    // The offline flag reflects the network state at the moment the panel opens, until the themes
    // are fetched again.
    view_.setOffline(!networkObserver.isNetworkAvailable())
    view = view_

    // re-observe the themes whenever the connection state changes
    val onlineObserver = pf.i_2<Any?>(
      { observeThemes() },
      { simpleErrorPresenter.showError(it) },
      nf.a_2.c
    )
    compositeDisposable.c(onlineObserver)

    view?.run {
      val themesObserver = pf.f_2<Pair<ThemeViews, ThemeViews>>(
        { (defaults, downloadable) ->
          model.setThemes(defaults, downloadable)
          showThemes(model.getThemesWithPlaceholders())
          // only after this first list, so that a full list loaded on the connection state lands after it
          networkObserver.observeConnection()
            .k(schedulers.second)
            .f(onlineObserver)
        },
        { showDownloadableThemesFailedError() }
      )
      // User themes become the model's first list and available themes its second, and the view
      // gets both lists with the placeholders.
      themesRepo.getUserThemes()
        .j(themesRepo.getAvailableThemes()) { users, available ->
          toThemeViews(users) to toThemeViews(available)
        }
        .f(schedulers.second)
        .i(schedulers.first)
        .a(themesObserver)
      compositeDisposable.c(themesObserver)
    }
  }

  override fun onResume() {
    // no-op
  }

  override fun onPause() {
    // no-op
  }

  override fun onStart() {
    // Applies the repository's current theme to the cards again, and only cards whose state
    // changes are notified.
    model.setSelectedTheme(themesRepo.currentTheme)
  }

  override fun onStop() {
    // no-op
  }

  override fun onDestroy() {
    // no-op
  }

  override fun setButton(button: ToolbarButton) {
    this.button = button
  }

  override fun onThemeClicked(themeView: ThemeView, i: Int) {
    // Taps on a theme that is downloading are not reported and return before hideLoading.
    if (themeView.state != Downloading) {
      analytics.onEvent(
        AnalyticsEvent.buttonTapped(
          buttonName = themeView.theme.id,
          screen = analyticScreen, order = i
        )
      )
    }

    when (themeView.state) {
      Available, Selected -> view?.showThemeSelection(themeView)
      Downloadable -> {
        downloadDisposable?.let(compositeDisposable::a)

        // Any earlier unfinished download's card goes back to Downloadable.
        downloadingTheme?.run {
          state = Downloadable
          notifyPropertyChanged(10)
        }

        // The cast holds because toThemeViews gives the Downloadable state only to a
        // DownloadableKeyboardTheme.
        val theme = themeView.theme as DownloadableKeyboardTheme
        downloadingTheme = themeView

        themeView.state = Downloading
        themeView.notifyPropertyChanged(10)

        val downloadObserver = pf.i_2<Any?>(
          { },
          {
            // On failure the card can be tapped again to retry, and the error is shown.
            themeView.state = Downloadable
            themeView.notifyPropertyChanged(10)
            view?.showDownloadableThemesFailedError()
          },
          {
            downloadingTheme = null
            // When the download completes the card becomes Available, not Selected, so a further
            // tap is needed to pick it.
            themeView.state = Available
            themeView.notifyPropertyChanged(10)
          }
        )
        themesRepo.getDownloadProgress(theme)
          .k(schedulers.second)
          .n(schedulers.first)
          .f(downloadObserver)
        downloadDisposable = downloadObserver
        compositeDisposable.c(downloadObserver)
      }
      Downloading -> return
    }

    view?.hideLoading()
  }

  /**
   * Does nothing once the panel is closed, and otherwise runs the fetch at once and again on each
   * sync status change.
   */
  fun observeThemes() {
    val view = view ?: return

    val observer: ObserveThemes = {
      val disposable = themesRepo.getAllThemes()
        .f(schedulers.second)
        .i(schedulers.first)
        .g(
          { themes ->
            // Kept in the model, so that onStart's selection reaches the views shown.
            val views = toThemeViews(themes)
            // The full list replaces both model lists and is shown without placeholders.
            model.clear()
            model.setThemes(views, emptyList())
            view.showThemes(views)
          },
          { view.showDownloadableThemesFailedError() }
        )
      compositeDisposable.c(disposable)
    }

    // Removing the old listener first leaves a single listener even when connection events repeat.
    syncTask?.let { syncStatusContext.primaryStatus().removeListener(it) }
    syncStatusContext.primaryStatus().addListener(observer)
    syncTask = observer

    observer()
  }

  /**
   * The current theme is Selected even when it is downloadable, for example: current theme and
   * downloadable theme D become Selected and Downloadable, and any other theme becomes Available.
   */
  fun toThemeViews(themes: Themes): ThemeViews =
    themes.map { theme ->
      ThemeView(theme, when {
        theme == themesRepo.currentTheme -> Selected
        theme is DownloadableKeyboardTheme -> Downloadable
        else -> Available
      })
    }
}
