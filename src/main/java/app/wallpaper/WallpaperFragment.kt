/*
 * Shows one wallpaper's thumbnail with an apply button, driven by a Moxy presenter that gets the
 * wallpaper URL from the fragment arguments in onCreate. The presenter calls back through
 * WallpaperView to show the thumbnail, fall back to the full-screen error, enable or disable the
 * button, or open WallpaperSetDialog. A click on the button asks the presenter to show the
 * wallpaper. All view access goes through a nullable binding set in onCreateView.
 */
package app.wallpaper

import activation.ActivationContract
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.calsara.keemojikeyboard.keyboard.R
import com.calsara.keyboard.features.mainApp.themes.wallpapers.wallpaper.WallpaperContract
import databinding.MainAppThemesWallpaperFragmentBinding
import javax.inject.Provider as a_2
import errorview.FullScreenErrorPresenter
import app.utils.ThemeUtils
import javax.inject.Inject
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import app.style.switchOnBackground as extractDrawable
import app.style.disabledTextColor as getMainColorForeground
import app.style.switchOffBackground as getNotActiveApplyButtonBg
import core.MainAppToolbar
import wallpaper.WallpaperSetDialog

class WallpaperFragment : MvpAppCompatFragment(), ActivationContract, WallpaperView {

    @Inject
    lateinit var mainAppToolbar: MainAppToolbar

    @Inject
    lateinit var fullScreenErrorPresenter: FullScreenErrorPresenter
    /**
     * Null before onCreateView, and while it is null the view callbacks return early or do
     * nothing.
     */
    private var binding: MainAppThemesWallpaperFragmentBinding? = null

    @Inject
    lateinit var presenterProvider: a_2<WallpaperContract.Presenter>

    /**
     * Moxy creates this through the injected provider on first access, so injection must happen
     * before onCreate reads it.
     */
    val presenter by moxyPresenter { presenterProvider.get() }

    companion object {
        /**
         * Used both to read this fragment's argument and to pass the URL on to WallpaperSetDialog.
         */
        private const val KEY_WALLPAPER_URI = "wallpaper_url"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment created without this argument fails here with an IllegalArgumentException.
        presenter.wallpaperUrl = arguments?.getString(KEY_WALLPAPER_URI)
            ?: throw IllegalArgumentException("No wallpaper url passed")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return MainAppThemesWallpaperFragmentBinding.inflate(inflater).run {
            binding = this
            root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainAppToolbar.showTitle(getString(R.string.main_app_themes_wallpapers))
        with(binding ?: return) {
            btnApply.setOnClickListener { presenter.showWallpaper() }
            with(ivWallpaperThumbnail) {
                // Clips the image to its view's outline, so a rounded outline also rounds the
                // picture.
                image.setClipToOutline(true)
                image.scaleType = ImageView.ScaleType.CENTER_CROP
                // Shows the pulsing placeholder until a thumbnail is loaded.
                showPlaceholder(ThemeUtils.imagePlaceholder(requireContext()), true)
            }
        }
    }

    override fun showThumbnail(thumbnailUrl: String) {
        binding?.run {
            // The progress view is shown while loading, and hideContent is the only place here
            // that hides it.
            progressView.visibility = View.VISIBLE
            ivWallpaperThumbnail.loadImage(
                ThemeUtils.imagePlaceholder(requireContext()),
                thumbnailUrl,
                ImageView.ScaleType.CENTER
            )
        }
        // Runs even when binding is null, and clears any error that hideContent showed earlier.
        fullScreenErrorPresenter.hideError()
    }

    override fun hideContent() {
        with(binding ?: return) {
            progressView.visibility = View.GONE
            // Replaces the content with the full-screen error over the binding's root.
            fullScreenErrorPresenter.showError(root)
        }
    }

    override fun showPreviewDialog(wallpaperUrl: String) {
        WallpaperSetDialog().apply {
            arguments = Bundle().apply {
                putString(KEY_WALLPAPER_URI, wallpaperUrl)
            }
        }.show(childFragmentManager, null)
    }

    override fun setApplyButtonEnabled(enabled: Boolean) {
        with(binding ?: return) {
            with(btnApply ?: return) {
                isEnabled = enabled
                // When enabled, the button uses switchOnBackground with mocha_ma5 text. When
                // disabled, it uses switchOffBackground with disabledTextColor, through the import
                // aliases.
                if (enabled) {
                    background = context.extractDrawable()
                    setTextColor(context.getColor(R.color.mocha_ma5))
                } else {
                    background = context.getNotActiveApplyButtonBg()
                    setTextColor(context.getMainColorForeground())
                }
            }
        }
    }
}
