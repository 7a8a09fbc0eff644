package app.activation4

import app.home.IndexedClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.calsara.keemojikeyboard.keyboard.R
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaActivationAddKeyboardFragmentBinding
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsScreen
import app.keyboard.presenter.AddKeyboardPresenter
import activation.ActivationContract

class AddKeyboardFragment : Fragment(), ActivationContract {

    lateinit var binding: MochaActivationAddKeyboardFragmentBinding
    lateinit var presenter: AddKeyboardPresenter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Not attached to the container here; the fragment manager adds the returned root itself.
        binding = MochaActivationAddKeyboardFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Runs on every resume, so the state is checked again each time the user comes back. The
     * current check comes first: a current keyboard always goes to the complete screen, an enabled
     * one to the switch screen. If neither check is true, this screen stays shown.
     */
    override fun onResume() {
        super.onResume()
        with(presenter) {
            when {
                inputMethodState.refreshEnabledState() -> {
                    navigator.showCompleteFragment()
                }
                inputMethodState.isImeEnabled() -> {
                    navigator.showPermissionFragment()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // A title already set, for example in the layout, is kept; only an empty one gets the
            // default text.
            if (title.text.isEmpty()) {
                title.text = getString(R.string.mocha_activation_add, getString(R.string.mocha_keyboard_name))
            }
            actionButton.setOnClickListener(IndexedClickListener(this@AddKeyboardFragment, 2))
        }

        // The presenter must be assigned before the view is created, or this lateinit access
        // throws.
        val analyticsSink = presenter.analyticsSink
        val screen = AnalyticsScreen.ACTIVATE_KEYBOARD
        val event = AnalyticsEvent("ui_screen_shown")
        event.putString("name", screen.screenName)
        // The type is added only when the screen defines one, so the event may carry just the
        // name.
        screen.screenType?.let { event.putString("type", it) }
        analyticsSink.onEvent(event)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
