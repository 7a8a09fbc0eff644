/*
 * Groups Android input-type variations into two fixed lists: the three password variations and the
 * two email-address variations.
 */
package app.keyboard.factory

import android.text.InputType

object KeyCodeLists {
    val modifierKeyCodes = listOf(
        InputType.TYPE_TEXT_VARIATION_PASSWORD,
        InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD,
        InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD,
    )

    val ignoredKeyCodes = listOf(
        InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS,
        InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
    )
}
