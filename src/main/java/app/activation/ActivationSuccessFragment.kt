/*
 * Shows the final activation screen. It logs a screen-shown event, labels and wires the finish
 * button from the activation configuration, and on each resume either raises the soft keyboard or
 * routes back to the permission or setup screen. A global layout listener, added in onViewCreated
 * and removed in onDestroyView, asks the presenter to check for an input method switch. The
 * presenter must be assigned before onViewCreated, since it and its settings are dereferenced
 * without checks.
 */
package app.activation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsScreen
import app.ui.InputMethodUtils
import com.calsara.keemojikeyboard.keyboard.R
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaActivationSuccessFragmentBinding
import activation.ActivationContract

class ActivationSuccessFragment :
  Fragment(), ActivationContract, KeyboardShowable {

  lateinit var binding: MochaActivationSuccessFragmentBinding

  private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

  override fun showKeyboard() {
    val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // showSoftInput acts on the focused view, so focus is requested first.
    binding.textInput.requestFocus()
    imm.showSoftInput(binding.textInput, 0)
  }

  lateinit var presenter: ActivationPresenter

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    binding = MochaActivationSuccessFragmentBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDestroyView() {
    // The fragment's view may already be null here, so the calls are made null-safe.
    val viewTreeObserver = view?.viewTreeObserver
    viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
    super.onDestroyView()
  }

  override fun onResume() {
    super.onResume()

    // IME current (refreshEnabledState): show the keyboard. Otherwise isImeEnabled decides between
    // the permission screen (true) and the setup screen (false).
    when {
      presenter.settings!!.refreshEnabledState() -> {
        presenter.view.showKeyboard()
      }
      presenter.settings!!.isImeEnabled() -> {
        presenter.navigator.showPermissionFragment()
      }
      else -> {
        presenter.navigator.showSetupFragment()
      }
    }
    // Records the current default as the baseline that later layout checks compare against.
    presenter.lastKeyboardPackage = InputMethodUtils.getDefaultInputMethodId(presenter.context)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val analytics = presenter.analytics
    val screen = AnalyticsScreen.ALL_SETUP
    val event = AnalyticsEvent("ui_screen_shown")
    event.putString("name", screen.screenName)
    val type = screen.screenType
    if (type != null) {
      event.putString("type", type)
    }
    analytics.onEvent(event)
    // onResume calls showKeyboard through this reference, so it must be set before the fragment
    // resumes.
    presenter.view = this
    // Falls back to the bundled string when the configuration has no text provider or the provider
    // returns null.
    binding.nextBtn.text =
        presenter.configuration.success.finishButtonText?.invoke()
            ?: presenter.context.getString(R.string.mocha_activation_success_finish)
    // The configured action, when given, replaces the plain finish.
    binding.nextBtn.setOnClickListener {
      presenter.configuration.success.onFinishPressed?.invoke(presenter.activationActivity)
          ?: presenter.activationActivity.finish()
    }
    val viewTreeObserver = view.viewTreeObserver
    // Kept so the same listener can be removed in onDestroyView.
    val listener = ViewTreeObserver.OnGlobalLayoutListener {
      // Runs on every layout pass of the view tree, but the presenter reports only when the
      // default input method has changed.
      presenter.checkKeyboardSwitch()
    }
    layoutListener = listener
    viewTreeObserver.addOnGlobalLayoutListener(listener)
  }

  companion object {
    const val REQUEST_CODE = 0
  }
}
