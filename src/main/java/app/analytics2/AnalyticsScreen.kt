/*
 * Identifies a screen for analytics by a name plus an optional type, and offers a shared instance
 * for each known screen. Event factories send the name and, when present, the type as parameters.
 * Equality and hashing cover both fields, so separately built screens with the same pair are
 * interchangeable in comparisons and as map keys, while screens sharing a name but differing in
 * type are distinct. fromTabIndex turns a keyboard tab index into one of the keyboard screens.
 */
package app.analytics2

class AnalyticsScreen(
  @JvmField val screenName: String,
  @JvmField val screenType: String?,
) {

  companion object {
    @JvmField
    val FIRST_SCREEN = AnalyticsScreen("first_screen", null)
    @JvmField
    val MARKETING_SLIDES = AnalyticsScreen("marketing_slides", null)
    @JvmField
    val ACTIVATE_KEYBOARD = AnalyticsScreen("activate_keyboard", null)
    @JvmField
    val ACTIVATE_KEYBOARD_PRIVACY_POPUP = AnalyticsScreen("activate_keyboard_privacy_popup", null)
    @JvmField
    val CHOOSE_KEYBOARD = AnalyticsScreen("choose_keyboard", null)
    @JvmField
    val ALL_SETUP = AnalyticsScreen("all_setup", null)
    @JvmField
    val APP_HOME = AnalyticsScreen("app_home", null)

    /**
     * Shares the name "app_stickers" with APP_STICKERS_INSTALLED; only the type, "all" versus
     * "installed", separates them.
     */
    @JvmField
    val APP_STICKERS = AnalyticsScreen("app_stickers", "all")

    @JvmField
    val APP_STICKERS_INSTALLED = AnalyticsScreen("app_stickers", "installed")

    @JvmField
    val APP_STICKER_PACK = AnalyticsScreen("app_sticker_pack", null)

    @JvmField
    val APP_THEMES = AnalyticsScreen("app_themes", null)
    @JvmField
    val APP_THEME = AnalyticsScreen("app_theme", null)
    @JvmField
    val SETTINGS = AnalyticsScreen("settings", null)
    @JvmField
    val LANGUAGES = AnalyticsScreen("languages", null)
    @JvmField
    val KEYBOARD_SETTINGS = AnalyticsScreen("keyboard_settings", null)
    @JvmField
    val TEXT_CORRECTION = AnalyticsScreen("text_correction", null)
    @JvmField
    val SETTINGS_ADVANCED_VIBRATION_DURATION = AnalyticsScreen("settings_advanced_vibration_duration", null)
    @JvmField
    val SETTINGS_ADVANCED_SOUND_VOLUME = AnalyticsScreen("settings_advanced_sound_volume", null)
    @JvmField
    val SETTINGS_ADVANCED_LONGPRESS_DELAY = AnalyticsScreen("settings_advanced_longpres_delay", null)


    /**
     * KEYBOARD_LETTERS through KEYBOARD_EMOJI all use the name "keyboard" and differ only by type.
     */
    @JvmField
    val KEYBOARD_LETTERS = AnalyticsScreen("keyboard", "letters")

    @JvmField
    val KEYBOARD_SYMBOLS = AnalyticsScreen("keyboard", "symbols")

    @JvmField
    val KEYBOARD_SYMBOLS_SHIFTED = AnalyticsScreen("keyboard", "symbols_shifted")

    @JvmField
    val KEYBOARD_PHONE = AnalyticsScreen("keyboard", "phone")

    @JvmField
    val KEYBOARD_PHONE_SHIFTED = AnalyticsScreen("keyboard", "phone_shifted")

    @JvmField
    val KEYBOARD_NUMBERS = AnalyticsScreen("keyboard", "numbers")

    @JvmField
    val KEYBOARD_EMOJI = AnalyticsScreen("keyboard", "emoji")

    @JvmField
    val KEYBOARD_PICKER_POPUP = AnalyticsScreen("keyboard_picker_popup", null)
    @JvmField
    val GIF_PACK = AnalyticsScreen("gif_pack", null)
    @JvmField
    val STICKER_PACK = AnalyticsScreen("sticker_pack", null)

    @JvmField
    val WALLPAPER_PACK = AnalyticsScreen("wallpaper_pack", null)
    @JvmField
    val SUGGESTION_BOX = AnalyticsScreen("suggestion_box", null)

    @JvmField
    val GIF_FULL_SCREEN_PREVIEW = AnalyticsScreen("gif_full_screen_preview", null)
    @JvmField
    val STICKER_FULL_SCREEN_PREVIEW = AnalyticsScreen("sticker_full_screen_preview", null)
    @JvmField
    val REQUEST_CONTACT_ACCESS_SUGGESTION = AnalyticsScreen("request_contact_access_suggestion", null)
    @JvmField
    val CLIPBOARD_SUGGESTIONS = AnalyticsScreen("clipboard_suggestions", null)
    @JvmField
    val TOOLBAR = AnalyticsScreen("toolbar", null)
    @JvmField
    val MORE = AnalyticsScreen("more", null)
    @JvmField
    val THEMES = AnalyticsScreen("themes", null)
    @JvmField
    val THEME = AnalyticsScreen("theme", null)
    @JvmField
    val KEYBOARD_SIZE = AnalyticsScreen("keyboard_size", null)
    /**
     * Not equal to SUGGESTION_BOX: the name matches, but equals also compares the type, "bs"
     * against null.
     */
    @JvmField
    val SUGGESTION_BOX_BS = AnalyticsScreen("suggestion_box",  "bs")
    @JvmField
    val SUGGESTION_BOX_PS = AnalyticsScreen("suggestion_box",  "ps")
    @JvmField
    val SUGGESTION_BOX_SS = AnalyticsScreen("suggestion_box",  "ss")



    /**
     * QUICKLINKS and QUICKLINKS_MSG share the type "ql" but have different names, so they are not
     * equal.
     */
    @JvmField
    val QUICKLINKS = AnalyticsScreen("quicklinks", "ql")

    @JvmField
    val QUICKLINKS_MSG = AnalyticsScreen("quicklinks_msg", "ql")

    @JvmField
    val OPENAI = AnalyticsScreen("openai", null)

    @JvmField
    val EMBW = AnalyticsScreen("embw", null)

    @JvmField
    val RECENT_SEARCHES = AnalyticsScreen("recent_searches", "rs")

    /**
     * Indexes 0 through 4 all map to KEYBOARD_LETTERS, and 5 through 9 map to one screen each; any
     * other value, negative ones included, yields null, so callers must handle a missing screen.
     * For example, 7 gives KEYBOARD_PHONE and 10 gives null.
     */
    fun fromTabIndex(index : Int): AnalyticsScreen?{
      return when(index){
          0,1,2,3,4 -> KEYBOARD_LETTERS
          5 -> KEYBOARD_SYMBOLS
          6 -> KEYBOARD_SYMBOLS_SHIFTED
          7 -> KEYBOARD_PHONE
          8 -> KEYBOARD_PHONE_SHIFTED
          9 -> KEYBOARD_NUMBERS
          else -> null
      }


    }
  }

  /**
   * Two screens are equal when both screenName and screenType match, with two null types counting
   * as a match.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AnalyticsScreen) return false

    if (screenName != other.screenName) return false
    if (screenType != other.screenType) return false

    return true
  }

  override fun hashCode(): Int {
    var result = screenName.hashCode()
    // Kotlin's hashCode on a nullable value gives 0 for null, so a screen without a type hashes to
    // 31 times its name's hash, which stays consistent with equals.
    result = 31 * result + screenType.hashCode()
    return result
  }

  override fun toString(): String {
    return "AnalyticsScreen(name=$screenName, type=$screenType)"
  }
}
