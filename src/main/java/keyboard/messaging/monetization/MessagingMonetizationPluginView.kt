/*
 * Builds the quick-links banner: a 1 dp divider above a QuickLinksAdapter list, colored from the
 * keyboard theme and recolored whenever the theme changes. Outside edit mode the constructor does
 * several things. It creates a view model from the app component and the SDK repository. It
 * collects the view model's linksState into the list on a main-thread scope, starts observing
 * links, requests a load and logs a screen-shown event. unbind cancels both coroutine scopes and
 * removes the children and the theme listener; it runs at the start of construction and on detach.
 */
package keyboard.messaging.monetization

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsScreen
import app.di.AppHolder
import app.theme.ThemeRepository
import com.qualeren.sdk.internal.dpToPx
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.qualeren.sdk.MochaSdk
import quicklinks.QuickLinksAdapter

@SuppressLint("ViewConstructor")
class MessagingMonetizationPluginView(
    context: Context,
) : LinearLayout(context, null, 0) {

    /**
     * SupervisorJob keeps one failed child from cancelling the others, and unbind cancels only
     * children, so the scope stays usable.
     */
    private var scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    private val refreshAction: () -> Unit = {
        applyThemeColors()
    }

    lateinit var viewModel: MessagingMonetizationPluginViewModel

    private var list: QuickLinksAdapter? = null

    lateinit var keyboardThemesRepo: ThemeRepository

    init {
        orientation = VERTICAL

        if (!isInEditMode) {

            val component = AppHolder.component

            viewModel = MessagingMonetizationPluginViewModel(
                dispatcher = component.getIoDispatcher(),
                repository = MochaSdk.QuickLinks().quickLinksRepository,
                analytics = component.getAnalyticsSink(),
            )
            keyboardThemesRepo = component.getThemeRepository()
        }
        // Runs before the listener is registered and before any child is added, so construction
        // starts from a cleared state.
        unbind()

        if (!isInEditMode) keyboardThemesRepo.addChangeListener(refreshAction)

        val divider = View(context)
        divider.setBackgroundColor(Color.parseColor("#E5E5E5"))
        val dividerParams = LinearLayout.LayoutParams(-1, -2)
        dividerParams.height = 1.dpToPx()
        divider.layoutParams = dividerParams
        addView(divider)

        val quickLinks = QuickLinksAdapter(context)
        quickLinks.layoutParams = LinearLayout.LayoutParams(-1, -2)
        // The list reports the clicked index, which the view model maps through the same filter it
        // used to build the items.
        if (!isInEditMode) quickLinks.setOnItemClicked(viewModel::onItemClicked)
        addView(quickLinks)
        list = quickLinks

        applyThemeColors()

        if (!isInEditMode) {

            viewModel.linksState.onEach { items ->
                list?.setItems(items)
            }.launchIn(scope)

            viewModel.observeQuickLinks()

            viewModel.repository.getQuickLinks()

            viewModel.analytics.onEvent(
                AnalyticsEvent("ui_screen_shown").apply {
                    putString("name", AnalyticsScreen.QUICKLINKS_MSG.screenName)
                    AnalyticsScreen.QUICKLINKS_MSG.screenType?.let { putString("type", it) }
                }
            )
        }

    }

    fun applyThemeColors() {
        // In edit mode the repository is never set, so theming is skipped.
        if (!::keyboardThemesRepo.isInitialized) return
        with(
            MessagingMonetizationPluginTheme(
                listBackgroundColor = keyboardThemesRepo.styles.keyBordersBgColor,
                listItemLabelColor = keyboardThemesRepo.styles.keyBordersTextColor,
            )
        ) {
            list?.let {
                it.applyTheme(this)
            }
        }
    }

    fun unbind() {
        scope.coroutineContext.cancelChildren()

        // Cancelling the view model's scope also stops the collection started by
        // observeQuickLinks.
        if (::viewModel.isInitialized) viewModel.scope.coroutineContext.cancelChildren()

        removeAllViews()

        if (::keyboardThemesRepo.isInitialized) keyboardThemesRepo.removeChangeListener(refreshAction)

        list?.adapter = null

        list = null
    }

    override fun onDetachedFromWindow() {
        unbind()
        super.onDetachedFromWindow()
    }
}
