/*
 * Describes the colors and drawables a keyboard theme provides. An implementation fills them in
 * loadAttributes, as DefaultThemeStyles does from its style resource when it is constructed.
 */
package app.theme

import android.graphics.drawable.Drawable

/**
 * All styles presented in the theme.
 */
interface ThemeStyles {

    fun loadAttributes()

    val toolbarItemsColor: Int

    val toolbarActiveItemColor: Int

    val toolbarBgColor: Int

    val mainElementsColor: Int

    val secondaryElementsColor: Int

    val miscElementsColor: Int

    val keyBordersBgColor: Int

    val keyBordersTextColor: Int

    val noKeyBordersTextColor: Int

    val warningStatusColor: Int

    val badStatusColor: Int

    val mainColorForeground: Int

    val keyboardBackgroundColor: Int

    val keyboardCardsColor: Int

    val abcItemsColor: Int

    val abcBarBackgroundColor: Int

    val keyboardTextColor: Int

    /**
     * background is the only nullable drawable here, so a theme may leave it out.
     */
    val background: Drawable?

    val icon: Drawable

    val preview: Drawable

    val previewBordered: Drawable

    val toolbarLogo: Drawable
}
