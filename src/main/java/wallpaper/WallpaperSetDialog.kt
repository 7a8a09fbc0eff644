/*
 * Full-screen dialog that shows the wallpaper target options, forwards clicks and lifecycle events
 * to a WallpaperPresenter, and renders the progress and done states the presenter pushes back. The
 * presenter must be assigned before onCreate, where the wallpaper_url argument is passed to it.
 * The binding is created in onCreateView; onViewCreated then attaches the view to the presenter
 * and wires each option. Tapping anywhere else on the root dismisses the dialog.
 */
package wallpaper

import activation.ActivationContract
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.DialogFragment
import com.calsara.keemojikeyboard.keyboard.R
import databinding.MessageViewHolder

class WallpaperSetDialog : DialogFragment(), WallpaperView, ActivationContract {

    companion object {
        const val DEFAULT_STATE: Int = 0
    }


    var binding: MessageViewHolder? = null
    lateinit var presenter: WallpaperPresenter

    /**
     * Wires a click action and gives the option a background tinted with mocha_ma3 at 20% of that
     * color's alpha. When the drawable resource cannot be loaded, the background is cleared.
     */
    fun setupOption(view: View, action: () -> Unit) {
        view.setOnClickListener { action() }
        val requireContext: Context = this.requireContext()
        var drawable: Drawable? = ContextCompat.getDrawable(requireContext, R.drawable.main_app_themes_popup_menu_item)
        if (drawable != null) {
            val context: Context = this.requireContext()
            // For an opaque color, alpha 255 times 20 times 0.01 gives about 51 after toInt
            // truncation.
            val color: Int = context.getColor(R.color.mocha_ma3)
            // tint with the same color at 20 % of its alpha
            drawable.setTint(
                ColorUtils.setAlphaComponent(
                    color, (Color.alpha(color) * 20 * 0.01f).toInt()
                )
            )
        } else {
            drawable = null
        }
        view.setBackground(drawable)
    }

    /**
     * Leaves statusLayout untouched, relying on showSettingWallpaper having made it visible
     * earlier; 8 is GONE and 0 is VISIBLE.
     */
    override fun showDone() {
        val binding: MessageViewHolder? = this.binding
        if (binding != null) {
            binding.optionsLayout.setVisibility(8)
            binding.statusText.setText(R.string.main_app_themes_wallpapers_done)
            binding.progressBar.setVisibility(8)
            binding.doneIcon.setVisibility(0)
        }
    }

    override fun showSettingWallpaper() {
        val binding: MessageViewHolder? = this.binding
        if (binding != null) {
            binding.statusLayout.setVisibility(0)
            binding.optionsLayout.setVisibility(8)
            binding.statusText.setText(R.string.main_app_themes_wallpapers_setting_wallpaper)
            binding.progressBar.setVisibility(0)
            binding.doneIcon.setVisibility(8)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing wallpaper_url argument fails creation with IllegalArgumentException, and a
        // lateinit presenter that was never set throws as well.
        presenter.setWallpaperUrl(
            arguments?.getString("wallpaper_url") ?: throw IllegalArgumentException("No wallpaper url passed")
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = Dialog(this.requireContext(), android.R.style.ThemeOverlay)
        val window: Window? = dialog.getWindow()
        if (window != null) {
            // full screen, no dimming, transparent background
            window.setLayout(-1, -1)
            window.clearFlags(2)
            window.setBackgroundDrawable(ColorDrawable(0))
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ):View? {
        return MessageViewHolder.inflate(inflater).run {
            binding = this
            root
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Tearing down the view disposes the presenter's subscriptions and drops its view
        // reference, so a running download no longer updates this dialog.
        presenter.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        presenter.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attaching comes first so that the presenter's showScreenOptions call finds the binding
        // already set.
        presenter.attachView(this)
        val binding: MessageViewHolder? = this.binding
        if (binding != null) {
            setupOption(binding.homeScreen, presenter::onHomeScreenSetClicked)
            setupOption(binding.lockScreen, presenter::onLockScreenSetClicked)
            setupOption(binding.both, presenter::onBothScreensSetClicked)
            binding.root.setOnClickListener { dismiss() }
        }
    }

    override fun showScreenOptions(homeAndLock: Boolean) {
        val binding: MessageViewHolder? = this.binding
        if (binding != null) {
            // Without per-screen support, lock and both are hidden, leaving only the home option.
            binding.lockScreen.setVisibility(if (homeAndLock) 0 else 8)
            binding.both.setVisibility(if (!homeAndLock) 8 else 0)
        }
    }

    override fun close() {
        this.dismiss()
    }
}
