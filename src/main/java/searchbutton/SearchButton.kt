/*
 * Toolbar button that opens an in-keyboard browser screen and shows itself selected when the
 * editor's action is Go or the device is in landscape. It registers itself as a lifecycle observer
 * on construction; onCreate and onAttach recompute the selected state, and the browser screen's
 * focus callbacks toggle the active state that onCreate checks.
 */
package searchbutton

import android.content.Context
import android.view.inputmethod.EditorInfo
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsScreen
import app.browser.web.KeyboardHandler
import app.keyboard.factory.Editor
import app.keyboard.factory.LifecycleListener
import app.keyboard.factory.LifecycleOwner
import app.keyboard.factory.Navigator
import app.keyboard.factory.ToolbarButton
import app.keyboard.factory.ViewsHandler
import app.ui.isPortrait
import browser.ui.BrowserScreen
import com.calsara.keemojikeyboard.keyboard.R
import com.qualeren.sdk.MochaSdk
import sdk.SdkHolder

class SearchButton(
    private val themeSource: KeyboardHandler,
    private val inputConnection: Editor,
    private val popupHost: Navigator,
    private val viewsHandler: ViewsHandler,
    private val context: Context,
    private val searchConfig: SdkHolder,
    lifecycleOwner: LifecycleOwner
) : ToolbarButton(), LifecycleListener {
    init {
        setIconResource(R.drawable.mocha_jalbedor_browser_toolbar_button)
        lifecycleOwner.addObserver(this)
    }

    override fun performClick() {
        // The search URL format is used here only as the value in the button-tapped analytics
        // event.
        val url = MochaSdk.Config().getIkbSearchUrlFormat()
        searchConfig.delegate
            .onEvent(
                AnalyticsEvent.EventFactory.buttonTapped(
                    "embw",
                    AnalyticsScreen.TOOLBAR,
                    url.toString())
            )

        // Focus and blur of the browser's text field toggle the active state, which onCreate reads
        // to restore the keyboard in landscape.
        val searchScreen = BrowserScreen(
            viewsHandler,
            themeSource,
            onTextFocus = { setActive(true) },
            onTextBlur = { setActive(false) },
            searchConfig,
            context
        )

        popupHost.setController(searchScreen)
    }

    private fun updateButtonState() {
        // Masking imeOptions with IME_MASK_ACTION drops flag bits such as
        // IME_FLAG_NO_ENTER_ACTION, so only the action value is compared.
        val action = inputConnection.getEditorInfo().imeOptions and EditorInfo.IME_MASK_ACTION
        val isGo = action == EditorInfo.IME_ACTION_GO
        val isLandscape = !context.isPortrait()
        setSelected(isGo || isLandscape)
    }

    override fun onCreate() {
        // Landscape with the field still focused: reset the keyboard, show the keyboard views and
        // clear the active state.
        if (!context.isPortrait() && active) {
            themeSource.resetKeyboard()
            viewsHandler.show()
            setActive(false)
        }
        updateButtonState()
    }

    override fun onStart() = Unit
    override fun onStop() = Unit
    override fun onPause() = Unit
    override fun onResume() = Unit
    override fun onDestroy() = Unit

    /**
     * Recomputes the state for the editor now attached, whose imeOptions may differ.
     */
    override fun onAttach() {
        updateButtonState()
    }
}
