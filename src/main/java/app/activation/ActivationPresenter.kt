/*
 * Tracks which input method is the system default during activation and reports switches to
 * analytics. It also exposes the activation flow configuration. The fragment sets view and records
 * lastKeyboardPackage on resume, and its layout listener calls checkKeyboardSwitch, which compares
 * the current default id against that record.
 */
package app.activation

import android.content.Context
import activation2.ActivationNavigator
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsSink
import app.keyboard.state.InputMethodState
import app.ui.InputMethodUtils
import benefits.ActivationFlow
import benefits.ActivationLauncher
import com.qualeren.keyboard.framework.activation.internal.ActivationActivity

class ActivationPresenter(
  val analytics: AnalyticsSink,
  val navigator: ActivationNavigator,
  val settings: InputMethodState?,
  val context: Context,
  val activationActivity: ActivationActivity,
) {

  lateinit var view: KeyboardShowable

  /**
   * Null until the fragment first records it, and while null checkKeyboardSwitch reports nothing.
   */
  var lastKeyboardPackage: String? = null

  fun checkKeyboardSwitch() {
    val enabledKeyboard =
        InputMethodUtils.getDefaultInputMethodId(context) ?: return
    val lastKeyboard = lastKeyboardPackage ?: return
    if (enabledKeyboard != lastKeyboard) {
      val eventName =
          if (enabledKeyboard == context.packageName) {
            "keyboard_switched_to_us"
          } else {
            "keyboard_switched_to_other"
          }
      val event = AnalyticsEvent(eventName)
      event.putString("from", lastKeyboard)
      event.putString("to", enabledKeyboard)
      event.putString("reason", "onboarding")
      analytics.onEvent(event)

      // Moving the baseline means one change is reported once, not on every later layout pass.
      lastKeyboardPackage = enabledKeyboard
    }
  }


  val configuration: ActivationFlow.Default =
      ActivationLauncher.flow as ActivationFlow.Default
}
