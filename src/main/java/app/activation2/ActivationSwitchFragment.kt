/*
 * Runs the keyboard-switch step of activation. It sends a "ui_screen_shown" analytics event and
 * wires the switch button to the presenter. It fills in the title and description when the layout
 * leaves them empty. It then checks the activation store and moves to the complete or setup step.
 * That check runs on resume and again each time the window gains focus. Both `binding` and
 * `presenter` are lateinit, so they must be set before they are read.
 */
package app.activation2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import com.calsara.keemojikeyboard.keyboard.R
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaActivationSwitchKeyboardFragmentBinding
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsScreen
import app.activation3.ActivationPresenter
import activation.ActivationContract
import benefits.ActivationLauncher

class ActivationSwitchFragment : Fragment(), ActivationContract, ViewTreeObserver.OnWindowFocusChangeListener {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding: MochaActivationSwitchKeyboardFragmentBinding =
            MochaActivationSwitchKeyboardFragmentBinding.inflate(inflater, container, false)
        // Set here, before onViewCreated reads the lateinit `binding`.
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        // Removes the listener added in onViewCreated, so focus changes stop reaching this
        // fragment once its view is gone.
        view?.viewTreeObserver?.removeOnWindowFocusChangeListener(this)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        val activationPresenter = presenter
        val state = ActivationLauncher.activationStore
        // Activated goes to complete and IME disabled goes back to setup. If the IME is enabled
        // but not yet activated, this screen stays.
        if (state.isActivated()) {
            activationPresenter.navigator.showCompleteFragment()
        } else if (!state.isImeEnabled()) {
            activationPresenter.navigator.showSetupFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Report that this screen was shown
        val analytics = presenter.analytics
        val screen = AnalyticsScreen.CHOOSE_KEYBOARD
        val event = AnalyticsEvent("ui_screen_shown")
        event.putString("name", screen.screenName)
        val screenType = screen.screenType
        // The screen type may be null, so "type" is only added when present.
        if (screenType != null) {
            event.putString("type", screenType)
        }
        analytics.onEvent(event)

        binding.switchKeyboardButton.setOnClickListener {
            presenter.onSwitchKeyboardClicked()
        }

        val keyboardName = getString(R.string.mocha_keyboard_name)

        binding.description.apply {
            // Keeps any text the layout already supplies and only fills an empty field.
            if (text.isNotEmpty()) return@apply
            text = getString(R.string.mocha_activation_switch, keyboardName)
        }

        binding.title.apply {
            if (text.isNotEmpty()) return@apply
            text = getString(R.string.mocha_activation_switch_title, keyboardName)
        }

        view.viewTreeObserver.addOnWindowFocusChangeListener(this)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // Losing focus is ignored; only regaining it triggers the check.
        if (!hasFocus) {
            return
        }
        val activationPresenter = presenter
        if (ActivationLauncher.activationStore.isActivated()) {
            // Unlike onResume, this path also saves "activation_completed". apply() writes
            // asynchronously before the navigation happens.
            activationPresenter.onboardingPrefs.prefs.edit().putBoolean("activation_completed", true).apply()
            activationPresenter.navigator.showCompleteFragment()
        }
    }

    lateinit var binding: MochaActivationSwitchKeyboardFragmentBinding
    /**
     * Must be assigned before onViewCreated or onResume, since reading an unset lateinit throws.
     */
    lateinit var presenter: ActivationPresenter

    companion object {
        const val INITIAL_STATE: Int = 0
    }
}
