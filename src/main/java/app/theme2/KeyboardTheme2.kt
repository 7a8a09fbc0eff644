/*
 * Builds a ThemeStyles from a map of named ThemeProperty entries for one theme, and construction
 * fills every value straight away through loadAttributes. Each colour takes the first version
 * whose configurations match the current context and otherwise falls back to DefaultThemeStyles.
 * Drawables are loaded through the component's themeLoader under the theme name. The wallpaper has
 * no default and may stay null. background, toolbarActiveItemColor and mainColorForeground just
 * expose the stored fields that loadAttributes sets.
 */
package app.theme2

import android.graphics.drawable.Drawable
import fg.LoggingFlags.component
import app.theme.DefaultThemeStyles
import app.theme.ThemeStyles
import app.ui.InputMethodUtils
import app.ui.Log2

class KeyboardTheme2(
    private val themeName: String,
    private val styles: Map<String, ThemeProperty>,
) : ThemeStyles {
    override var toolbarItemsColor: Int = 0
    var activeItemColor: Int = 0
    override var toolbarBgColor: Int = 0
    override var mainElementsColor: Int = 0
    override var secondaryElementsColor: Int = 0
    override var miscElementsColor: Int = 0
    override var keyBordersBgColor: Int = 0
    override var keyBordersTextColor: Int = 0
    override var noKeyBordersTextColor: Int = 0
    override var warningStatusColor: Int = 0
    override var badStatusColor: Int = 0
    var mainColorForegroundColor: Int = 0
    override var keyboardBackgroundColor: Int = 0
    override var keyboardCardsColor: Int = 0
    override var abcItemsColor: Int = 0
    override var abcBarBackgroundColor: Int = 0
    override var keyboardTextColor: Int = 0

    override lateinit var icon: Drawable

    override val toolbarActiveItemColor: Int get() = activeItemColor
    override val mainColorForeground: Int get() = mainColorForegroundColor

    override val background: Drawable?
        get() = wallpaper

    override lateinit var preview: Drawable

    override lateinit var previewBordered: Drawable

    override lateinit var toolbarLogo: Drawable

    /**
     * This "= null" initializer is declared above the init block, so it runs first; moved below
     * init, it would wipe out the wallpaper that loadAttributes just loaded.
     */
    var wallpaper: Drawable? = null

    /**
     * The lateinit drawables (icon, preview, previewBordered, toolbarLogo) must be assigned here,
     * or reading them before loadAttributes would throw.
     */
    init {
        loadAttributes()
    }

    override fun loadAttributes() {
        // Each bound reference below reads defaultStyle.value when it is built, so the defaults
        // are created at the first lookup on the next line, whatever the theme holds. That one
        // instance is then shared by every later lookup.
        val defaultStyle = lazy { DefaultThemeStyles() }

        toolbarItemsColor = lookupColor("kb1_toolbar_items_color", defaultStyle.value::toolbarItemsColor)
        activeItemColor = lookupColor("kb2_toolbar_active_item_color", defaultStyle.value::toolbarActiveItemColor)
        toolbarBgColor = lookupColor("kb3_toolbar_bg_color", defaultStyle.value::toolbarBgColor)
        mainElementsColor = lookupColor("kb4_main_elements_color", defaultStyle.value::mainElementsColor)
        secondaryElementsColor = lookupColor("kb5_secondary_elements_color", defaultStyle.value::secondaryElementsColor)
        miscElementsColor = lookupColor("kb6_misc_elements_color", defaultStyle.value::miscElementsColor)
        keyBordersBgColor = lookupColor("kb7_keyborders_bg_color", defaultStyle.value::keyBordersBgColor)
        keyBordersTextColor = lookupColor("kb8_keyborders_text_color", defaultStyle.value::keyBordersTextColor)
        noKeyBordersTextColor = lookupColor("kb9_no_keyborders_text_color", defaultStyle.value::noKeyBordersTextColor)
        // Neutral and good status colors are looked up but not kept.
        lookupColor("kb10_neutral_status_color", defaultStyle.value::neutralStatusColor)
        lookupColor("kb11_good_status_color", defaultStyle.value::goodStatusColor)
        warningStatusColor = lookupColor("kb12_warning_status_color", defaultStyle.value::warningStatusColor)
        badStatusColor = lookupColor("kb13_bad_status_color", defaultStyle.value::badStatusColor)
        mainColorForegroundColor = lookupColor("kb14_main_color_foreground_color", defaultStyle.value::mainColorForeground)
        keyboardBackgroundColor = lookupColor("kb15_keyboard_background_color", defaultStyle.value::keyboardBackgroundColor)
        keyboardCardsColor = lookupColor("kb16_keyboard_cards_color", defaultStyle.value::keyboardCardsColor)
        abcItemsColor = lookupColor("kb17_abc_items_color", defaultStyle.value::abcItemsColor)
        abcBarBackgroundColor = lookupColor("kb18_abc_bar_background_color", defaultStyle.value::abcBarBackgroundColor)
        keyboardTextColor = lookupColor("kb19_keyboard_text_color", defaultStyle.value::keyboardTextColor)

        icon = loadDrawable("kb_theme_preview_small_image", defaultStyle.value::icon)
        previewBordered = loadDrawable("kb_theme_preview_large_keyborders_image", defaultStyle.value::previewBordered)
        preview = loadDrawable("kb_theme_preview_large_nokeyborders_image", defaultStyle.value::preview)
        // This tries the orientation-neutral image first. For example, with no
        // "kb_wallpaper_image" and a portrait context, it loads the portrait entry. If that is
        // missing too, wallpaper and background end up null.
        val mainWallpaperImage = loadImage(
            "kb_wallpaper_image"
        ) ?: run {
            // Orientation is read only at load time, so the choice stays fixed until
            // loadAttributes runs again.
            if (InputMethodUtils.isPortrait(component.context))
                loadImage("kb_wallpaper_portrait_image")
            else
                loadImage("kb_wallpaper_landscape_image")
        }

        wallpaper = mainWallpaperImage
        toolbarLogo = loadDrawable("kb_toolbar_items_logo_icon", defaultStyle.value::toolbarLogo)
    }

    /**
     * Versions are scanned in list order and the first matching one wins. For example, if the
     * first version's configurations don't match and the second's do, the second's value is
     * returned. A ConfigurationMatcher is built only when the entry is a Color.
     */
    private fun lookupColor(name: String, fallback: () -> Int): Int {
        (styles[name] as? ThemeProperty.Color)?.versions?.let { versions ->
            val configurationMatcher = ConfigurationMatcher(component.context)
            versions.forEach { version ->
                if (configurationMatcher.matches(version.configurations)) {
                    // This is a non-local return from the inline forEach, so it exits lookupColor
                    // itself with the matched value.
                    return version.version
                }
            }
        }

        // This line is reached when the name is missing, when the entry is not a Color, or when no
        // version matches; all three cases log the same "not found" message.
        Log2.rootLogger.logInfo("Color $name not found in theme $themeName, fallback to default")
        return fallback()
    }

    /**
     * Unlike loadDrawable, this has no fallback and logs nothing, which lets the caller try other
     * names in turn.
     */
    private fun loadImage(name: String): Drawable? {
        return styles[name]?.let {
            component.themeLoader.get().load(themeName, it)
        }
    }

    /**
     * The whole ThemeProperty is handed to the loader whatever its subtype. The fallback is used
     * whenever the let yields null, which at least covers a missing name.
     */
    private fun loadDrawable(name: String, fallback: () -> Drawable): Drawable {
        return (styles[name]?.let { component.themeLoader.get().load(themeName, it) } ?: run {
            Log2.rootLogger.logInfo("Drawable $name not found in theme $themeName, fallback to default")
            fallback()
        })
    }
}
