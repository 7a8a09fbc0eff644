/*
 * Themes toolbar button: on construction it sets its icon, label and content description and binds
 * the "Themes" notification badge to the theme ids from the repository. A click gets the
 * presenter, gives it this button, and then sets it as the navigator's controller.
 */
package app.theme.ui

import app.keyboard.factory.NotificationCountHandler
import app.keyboard.factory.Navigator
import app.keyboard.factory.ToolbarButton
import app.theme.ThemeRepository
import app.themes.button.ThemesButtonPresenter
import com.calsara.keemojikeyboard.keyboard.R

class ThemesToolbarButton(
    private val presenter: df.a_2<ThemesButtonPresenter>,
    private val toolbarItems: Navigator,
    notificationCountHandler: NotificationCountHandler,
    themeRepository: ThemeRepository
) : ToolbarButton() {

    init {
        setIconResource(R.drawable.mocha_themes_button_toolbar_button)
        setLabelResource(R.string.mocha_themes_button_label)
        contentDescription = "themes"
        // The "Themes" badge follows the ids of each theme list emitted by getAllThemes.
        notificationCountHandler.bind(
            "Themes",
            this,
            themeRepository.getAllThemes().map { themes -> themes.map { it.id }.toSet() }
        )
    }

    /**
     * The presenter receives this button before the navigator takes it as controller.
     */
    override fun performClick() {
        val presenter = presenter.get()
        presenter.setButton(this)
        toolbarItems.setController(presenter)
    }
}
