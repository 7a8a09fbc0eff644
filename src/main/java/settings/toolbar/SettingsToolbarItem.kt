/*
 * Settings toolbar button. On click, it gets a presenter from the provider, gives the presenter a
 * reference back to this button, and passes it to the navigator as the controller.
 */
package settings.toolbar

import app.keyboard.factory.Navigator
import app.keyboard.factory.ToolbarButton
import com.calsara.keemojikeyboard.keyboard.R
import com.qualeren.keyboard.inputmethod.latin.settings.SettingsContract
import javax.inject.Provider

class SettingsToolbarItem (
    private val presenterProvider: Provider<SettingsContract.Presenter>,
    private val presenterBinder: Navigator
) : ToolbarButton() {

    init {
        setIconResource(R.drawable.mocha_toolbar_settings)
        setLabelResource(R.string.mocha_settings_label)
        contentDescription  = "settings"
    }

    override fun performClick()  {
        // The presenter is requested on each click, not at construction.
        val presenter = presenterProvider.get()
        presenter.button = this
        presenterBinder.setController(presenter)
    }
}
