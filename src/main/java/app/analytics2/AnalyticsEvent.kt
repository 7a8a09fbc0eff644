/*
 * Builds analytics events: each holds a name, a schema version and a mutable parameter map filled
 * by typed put methods that replace any value already under the same key. The companion factories
 * fill the map from an AnalyticsScreen and optional arguments, skipping every key whose value is
 * null.
 */
package app.analytics2

class AnalyticsEvent @JvmOverloads constructor(
    val name: String = "error_attribution",
    val schemaVersion: Int = 6,
) {

  companion object EventFactory {
    @JvmOverloads
    fun buttonTapped(
        buttonName: String,
        screen: AnalyticsScreen,
        extra: String? = null,
        order: Int? = null
    ): AnalyticsEvent {
      // Schema version 4 replaces the default 6 for this event.
      val event = AnalyticsEvent("ui_button_tapped", schemaVersion = 4).apply {
        putString("name", buttonName)
        putString("screen_name", screen.screenName)
        screen.screenType?.let { putString("screen_type", it) }
        extra?.let { putString("extra", it) }
        // An order of 0 is sent as 1.
        order?.let { putInt("order", it + 1 /* reported 1-based */) }
      }
      return event
    }

    /**
     * The "ui_screen_shown" event: "name" is always sent, "type" only when the screen has one.
     */
    fun screenShown(screen: AnalyticsScreen): AnalyticsEvent {
      val event = AnalyticsEvent("ui_screen_shown").apply {
        putString("name", screen.screenName)
        screen.screenType?.let { putString("type", it) }
      }
      return event
    }
  }

  val params = mutableMapOf<String, Any>()

  override fun toString() = "Event(name=$name, params=$params)"

  fun putInt(name: String, value: Int) {
    params[name] = value
  }

  fun putLong(name: String, value: Long) {
    params[name] = value
  }

  fun putString(name: String, value: String) {
    params[name] = value
  }
}
