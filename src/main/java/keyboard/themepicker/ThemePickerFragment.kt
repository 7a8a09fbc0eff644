/*
 * Shows a full-screen, transparent dialog that previews one keyboard theme, named by the theme_id
 * argument, with an optional key-border switch and an Apply button. The fragment serves as the
 * presenter's view. onCreate hands the id to the presenter. onViewCreated attaches the fragment,
 * sends a screen-shown analytics event and loads the theme. The loaded theme and each switch
 * change go through presenter.updateApplyState and getPreviewDrawable, which set the button style
 * and the preview image. The border choice is held both here and in the presenter, and
 * onDestroyView drops the binding so later calls to the binding?-guarded setters do nothing.
 */
package keyboard.themepicker

import activation.ActivationContract
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import app.analytics2.AnalyticsEvent
import app.databinding.MainAppThemesPickerBinding
import app.style.disabledTextColor
import app.style.switchOffBackground
import app.style.switchOnBackground
import com.calsara.keemojikeyboard.keyboard.R
import ime.SwitchStyler
import javax.inject.Inject

class ThemePickerFragment : DialogFragment(), ActivationContract, ThemePickerView {
    @Inject
    lateinit var presenter: ThemePickerPresenter

    private var binding: MainAppThemesPickerBinding? = null

    /**
     * Mirrors the switch state, starts false and is written to the saved-state bundle under
     * "picker key border switched".
     */
    private var borderSwitched = INITIAL_STATE

    /**
     * Invoked from onDismiss, so the host learns of every dismissal, including one from the close
     * button or from close().
     */
    var dismissCallback: (() -> Unit)? = null

    override fun setApplyEnabled(enabled: Boolean) {
        // An enabled button gets the on background and the mocha_ma5 text colour, and a disabled
        // one gets the off background and the disabled text colour. The style follows isEnabled
        // after it is assigned.
        binding?.applyButton?.apply {
            this.isEnabled = enabled
            if (this.isEnabled) {
                this.background = context.switchOnBackground()
                this.setTextColor(context.getColor(R.color.mocha_ma5))
            } else {
                this.background = context.switchOffBackground()
                this.setTextColor(context.disabledTextColor())
            }
        }
    }

    override fun setBorderSwitched(borderSwitched: Boolean) {
        this.borderSwitched = borderSwitched
        binding?.themePickerSwitch?.apply {
            // isChecked is assigned only when it differs, because a programmatic change also fires
            // the checked-change listener, which updates the presenter.
            // jumpDrawablesToCurrentState then skips the toggle animation.
            if (isChecked != this@ThemePickerFragment.borderSwitched) {
                isChecked = this@ThemePickerFragment.borderSwitched
                this.jumpDrawablesToCurrentState()
            }
        }

    }

    override val isBorderSwitched: Boolean
        get() = borderSwitched


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws if the fragment was created without a "theme_id" string argument. The id
        // must be set before onViewCreated loads the theme.
        presenter.themeId = arguments?.getString("theme_id")!!
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog fills the screen with a transparent background and no dimming, so the layout
        // supplies all visible chrome.
        val dialog = Dialog(requireContext(), android.R.style.ThemeOverlay)
        dialog.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = MainAppThemesPickerBinding.inflate(inflater, container, false)

        val applybutton = binding?.applyButton!!
        applybutton.setOnClickListener(app.home.ScreenClickListener(this, 1))

        applybutton.background = applybutton.context.switchOnBackground()

        // The switch and its label appear only when bordersEnabled is true. INVISIBLE still keeps
        // their layout space, so the surrounding layout does not shift.
        if (fg.LoggingFlags.bordersEnabled) {
            binding!!.themePickerSwitch.apply {
                // Each toggle updates both copies of the border state, then recomputes Apply and
                // swaps the preview between the bordered and plain drawable.
                setOnCheckedChangeListener { _, stateValue ->
                    borderSwitched = stateValue
                    presenter.borderSwitched = stateValue
                    presenter.updateApplyState()
                    setPreviewImage(presenter.getPreviewDrawable())
                }
                visibility = View.VISIBLE
            }
            binding!!.switchLabel.visibility = View.VISIBLE
        } else {

            binding!!.themePickerSwitch.visibility = View.INVISIBLE
            binding!!.switchLabel.visibility = View.INVISIBLE

        }

        // Track backgrounds use the color at 20% of its alpha, thumbs use the full color
        val switchOnTrackBackground = b0.a_2.c_2.b(requireContext(), R.drawable.main_app_themes_switch_background)
            ?.mutate()
            ?.apply {
                val color = requireContext().getColor(R.color.mocha_ma4)
                // The product is truncated by toInt(), so a low alpha such as 4 gives 0.8 and then
                // 0.
                setTint(d0.a_2.e(color, (Color.alpha(color) * 20 * 0.01f).toInt()))
            }
        val switchOffTrackBackground = b0.a_2.c_2.b(requireContext(), R.drawable.main_app_themes_switch_background)
            ?.mutate()
            ?.apply {
                val color = requireContext().getColor(R.color.mocha_ma2)
                setTint(d0.a_2.e(color, (Color.alpha(color) * 20 * 0.01f).toInt()))
            }
        val switchOnThumbForeground = b0.a_2.c_2.b(requireContext(), R.drawable.main_app_themes_switch_foreground)
            ?.mutate()
            ?.apply { setTint(requireContext().getColor(R.color.mocha_ma4)) }
        val switchOffThumbForeground = b0.a_2.c_2.b(requireContext(), R.drawable.main_app_themes_switch_foreground)
            ?.mutate()
            ?.apply { setTint(requireContext().getColor(R.color.mocha_ma2)) }

        binding!!.themePickerSwitch.apply {
            SwitchStyler.styleSwitch(
                this,
                switchOnTrackBackground,
                switchOffTrackBackground,
                switchOnThumbForeground,
                switchOffThumbForeground
            )
        }


        val closeButton = binding!!.closeButton
        closeButton.setOnClickListener {
            dismiss()
        }

        binding!!.previewImage.clipToOutline = true
        binding!!.previewArea.isClickable = true
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the view first means presenter calls made after this point reach no destroyed
        // views.
        presenter.view = null
        presenter.disposable.e()
        binding = null
    }
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissCallback?.invoke()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("picker key border switched", borderSwitched)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On a fresh start savedInstanceState is null, so presenter.borderSwitched becomes null,
        // and getPreviewDrawable treats null like false.
        presenter.borderSwitched = savedInstanceState?.getBoolean("picker key border switched")
        val screen = presenter.createScreenShownEvent()
        val event = AnalyticsEvent("ui_screen_shown")
        event.putString("name", screen.screenName)
        if (screen.screenType != null) {
            event.putString("type", screen.screenType)
        }
        presenter.analytics.onEvent(event)
        // The view and a new disposable are set before the load starts, so its result can reach
        // this fragment. The lateinit disposable must be assigned before onDestroyView reads it.
        presenter.view = this
        presenter.disposable = jf.a_2()
        val subscription = presenter.themeRepository
            .loadTheme(presenter.themeId)
            .e { it }
            .i(presenter.schedulers.first)
            .f(presenter.schedulers.second)
            .g({ theme ->
                presenter.theme = theme as app.theme.KeyboardTheme
                presenter.updateApplyState()
                setPreviewImage(presenter.getPreviewDrawable())
            }, presenter.errorReporter::showError)
        // The subscription is kept in presenter.disposable, which onDestroyView later uses.
        presenter.disposable.c(subscription)

    }

    override fun close() {
        dismiss()
    }

    override fun setPreviewImage(drawable: Drawable?) {
        binding?.previewImage?.setImageDrawable(drawable)
    }

    companion object {
        const val INITIAL_STATE = false
    }
}
