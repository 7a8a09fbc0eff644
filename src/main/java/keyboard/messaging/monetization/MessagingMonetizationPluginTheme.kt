/*
 * Holds the two colors applied to the quick-links list: the background and the item labels.
 */
package keyboard.messaging.monetization

import androidx.annotation.ColorInt

data class MessagingMonetizationPluginTheme(
    @ColorInt val listBackgroundColor: Int,
    @ColorInt val listItemLabelColor: Int,
)
