/*
 * Fills every ThemeStyles color and drawable from the MochaDefaultKeyboardTheme style resource,
 * once, when the object is constructed. loadAttributes wraps the app context from AppComponents in
 * that style, requests one attribute array, and copies each entry by its index into the matching
 * property. The colors start at 0 and the lateinit drawables stay unset until loadAttributes runs,
 * which init does at once. Neutral and good status colors are read along with the interface colors
 * and kept as extra public properties.
 */
package app.theme

import android.graphics.drawable.Drawable
import android.view.ContextThemeWrapper
import com.calsara.keemojikeyboard.keyboard.R
import ime.AppComponents
import dynamite.loader.k
import dynamite.loader.l

class DefaultThemeStyles : ThemeStyles {
    private val styleRes: Int = R.style.MochaDefaultKeyboardTheme

    /**
     * Each color stays 0 until loadAttributes assigns it, and init makes that happen before any
     * caller sees the object.
     */
    override var toolbarItemsColor: Int = 0
    override var toolbarActiveItemColor: Int = 0
    override var toolbarBgColor: Int = 0
    override var mainElementsColor: Int = 0
    override var secondaryElementsColor: Int = 0
    override var miscElementsColor: Int = 0
    override var keyBordersBgColor: Int = 0
    override var keyBordersTextColor: Int = 0
    override var noKeyBordersTextColor: Int = 0

    var neutralStatusColor: Int = 0
    var goodStatusColor: Int = 0
    override var warningStatusColor: Int = 0
    override var badStatusColor: Int = 0

    override var mainColorForeground: Int = 0
    override var keyboardBackgroundColor: Int = 0
    override var keyboardCardsColor: Int = 0
    override var abcItemsColor: Int = 0
    override var abcBarBackgroundColor: Int = 0
    override var keyboardTextColor: Int = 0

    override lateinit var icon: Drawable
    override lateinit var preview: Drawable
    override lateinit var previewBordered: Drawable
    override var background: Drawable? = null
    override lateinit var toolbarLogo: Drawable

    init {
        loadAttributes()
    }

    override fun loadAttributes() {
        // Construction needs AppComponents.ComponentHolder.privateInstance to already return a
        // context, because init calls this method.
        val mochaTheme = AppComponents.ComponentHolder.privateInstance.getContext()
        val appThemeContext = ContextThemeWrapper(mochaTheme, styleRes)
        // The TypedArray returns values in the order of this attribute list, so the indices below
        // must match it. Inserting an attribute in the middle shifts every later index.
        val ta = appThemeContext.obtainStyledAttributes(
            styleRes,
            intArrayOf(
                R.attr.mocha_kb1_toolbar_items_color,
                R.attr.mocha_kb2_toolbar_active_item_color,
                R.attr.mocha_kb3_toolbar_bg_color,
                R.attr.mocha_kb4_main_elements_color,
                R.attr.mocha_kb5_secondary_elements_color,
                R.attr.mocha_kb6_misc_elements_color,
                R.attr.mocha_kb7_keyborders_bg_color,
                R.attr.mocha_kb8_keyborders_text_color,
                R.attr.mocha_kb9_no_keyborders_text_color,
                R.attr.mocha_kb10_neutral_status_color,
                R.attr.mocha_kb11_good_status_color,
                R.attr.mocha_kb12_warning_status_color,
                R.attr.mocha_kb13_bad_status_color,
                R.attr.mocha_kb14_main_color_foreground_color,
                R.attr.mocha_kb15_keyboard_background_color,
                R.attr.mocha_kb16_keyboard_cards_color,
                R.attr.mocha_kb17_abc_items_color,
                R.attr.mocha_kb18_abc_bar_background_color,
                R.attr.mocha_kb19_keyboard_text_color,
                R.attr.mocha_kb_theme_icon,
                R.attr.mocha_kb_theme_preview,
                R.attr.mocha_kb_theme_bordered_preview,
                R.attr.mocha_kb_background,
                R.attr.mocha_kb_toolbar_logo
            )
        )

        toolbarItemsColor = ta.k(0)
        toolbarActiveItemColor = ta.k(1)
        toolbarBgColor = ta.k(2)
        mainElementsColor = ta.k(3)
        secondaryElementsColor = ta.k(4)
        miscElementsColor = ta.k(5)
        keyBordersBgColor = ta.k(6)
        keyBordersTextColor = ta.k(7)
        noKeyBordersTextColor = ta.k(8)

        // ThemeStyles exposes no neutral or good status color; KeyboardTheme2 reads these two as
        // its fallbacks.
        neutralStatusColor = ta.k(9)
        goodStatusColor = ta.k(10)
        warningStatusColor = ta.k(11)
        badStatusColor = ta.k(12)

        mainColorForeground = ta.k(13)
        keyboardBackgroundColor = ta.k(14)
        keyboardCardsColor = ta.k(15)
        abcItemsColor = ta.k(16)
        abcBarBackgroundColor = ta.k(17)
        keyboardTextColor = ta.k(18)

        // Indices 19 to 23 are the drawables, and 19, 20, 21 and 23 fill lateinit properties.
        icon = ta.l(19)
        preview = ta.l(20)
        previewBordered = ta.l(21)
        // TypedArray.getDrawable returns null when the style leaves the attribute undefined, which
        // suits the nullable background.
        background = ta.getDrawable(22)

        toolbarLogo = ta.l(23)

        // Recycle only after every read, because the TypedArray must not be used once it goes back
        // to its pool. A later loadAttributes call obtains a fresh one.
        ta.recycle()
    }
}
