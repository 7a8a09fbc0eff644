/*
 * Holds the keyboard's view handler, editor and settings; resetKeyboard removes the keyboard view,
 * brings content forward, and only then resets the editor.
 */
package app.browser.web

import app.keyboard.factory.Editor
import app.keyboard.factory.ViewsHandler
import settings.SettingsStore

class KeyboardHandler(
    val browserView: ViewsHandler,
    val keyboardController: Editor,
    val settingsStore: SettingsStore
) {
    fun resetKeyboard() {
        browserView.removeView()
        browserView.bringContentToFront()
        keyboardController.reset()
    }
}
