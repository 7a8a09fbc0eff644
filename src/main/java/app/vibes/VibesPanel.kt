/*
 * Keyboard view handler for vibe search that owns a bottom strip of sections, a full-screen
 * preview overlay and an offline error state with a frozen placeholder grid. Back, focus-change
 * and dismiss from the search bar go to the KeyboardView2 presenter, while the search action
 * closes the preview. Both presenter and vibeViewTypeParams are lateinit, so they must be assigned
 * before onAttached, setSections, getHintResId or any action getter runs. The preview overlay,
 * placeholder adapter and grid layout are created lazily, on first preview or first error.
 */
package app.vibes

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.keyboard.factory.Editor
import app.keyboard.factory.ViewsHandler
import app.search.SearchDrawableProvider
import app.search.SpacingItemDecoration
import app.theme3.SolidBackgroundProvider
import app.theme3.ThemeColorProvider
import app.ui.FloatingViewController
import app.ui.InputMethodUtils
import app.themes.button.errorTextColor
import app.themes.button.separatorColor
import app.vibes3.KeyboardView2
import com.bumptech.glide.Glide
import com.calsara.keemojikeyboard.keyboard.R
import listitem.ObservableItem
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaVibesBottomNavigationBinding
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaVibesFullScreenPreviewBinding
import vibes.VibesScreenViewHandler

class VibesPanel internal constructor(
    context: Context,
    viewsHandler: ViewsHandler,
    editor: Editor,
    styles: SearchDrawableProvider,
    backgroundStyles: SolidBackgroundProvider,
    handler: Handler,
    longClickHandler: FloatingViewController,
    private val abcBarStyles: ThemeColorProvider,
    private val placeholdersAdapterFactory: VibesPagerAdapter.VibesStylesHolder,
) : VibesScreenViewHandler<VibeView>(context, viewsHandler, editor, styles, backgroundStyles,
    handler, longClickHandler) {

    /**
     * Hides what viewsHandler shows and clears the preview image so its drawable is released;
     * returned as the search action.
     */
    private val clearPreviewAction: () -> Unit = {
        viewsHandler.hide()
        fullScreenPreviewBinding.image.setImageDrawable(null)
    }

    /**
     * Target of reset, setEnabled, dismiss and showPopup; the bound references in the getters read
     * it when built, so an unassigned presenter throws there.
     */
    lateinit var presenter: KeyboardView2<VibeView>
    /**
     * Built on the first error display; it reads vibeViewTypeParams then to resolve the span
     * count, so the params must be set by that time.
     */
    private val placeholdersAdapter by lazy {
        VibesPagerAdapter(
            placeholdersAdapterFactory.styles,
            context.resources.getInteger(vibeViewTypeParams.portraitSpanCountResource)
        )
    }
    /**
     * Also read by getHintResId and onAttached. Reading it before assignment throws.
     */
    lateinit var vibeViewTypeParams: VibeViewTypeParams
    /**
     * Two vertical columns for the placeholder grid, used only once the error state is first
     * shown.
     */
    private val gridLayoutManager by lazy { StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) }

    private val bottomNavigationBinding: MochaVibesBottomNavigationBinding =
        MochaVibesBottomNavigationBinding.inflate(LayoutInflater.from(context))
            .apply {
                root.layoutParams = ViewGroup.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT)
                sections.apply {
                    layoutManager = LinearLayoutManager(context)
                        .apply { orientation = LinearLayoutManager.HORIZONTAL }
                }
                // Runs during construction and uses the superclass binding, placing this
                // navigation bar inside the abc bar.
                binding.abcBar.setContextView(root)
            }

    /**
     * Inflated on the first preview; the overlay color sits behind the image while it loads.
     */
    private val fullScreenPreviewBinding by lazy {
        MochaVibesFullScreenPreviewBinding.inflate(LayoutInflater.from(context)).apply {
                root.setBackgroundColor(InputMethodUtils.getOverlayColor(context))
            }
    }

    /**
     * Guards the one-time error styling and placeholder setup; it is never reset, so later calls
     * only toggle visibility.
     */
    private var errorShown = false

    override fun getHintResId(): Int = vibeViewTypeParams.searchHint

    override fun getBackAction(): () -> Unit = presenter::reset

    override fun getSearchAction(): () -> Unit = clearPreviewAction

    override fun getFocusChangeAction(): (Boolean) -> Unit = presenter::setEnabled

    override fun getDismissAction(): () -> Unit = presenter::dismiss

    /**
     * Scrolls the section strip, not the results, with position indexing the sections list.
     */
    override fun scrollTo(position: Int) {
        scrollIntoViewIfNeeded(bottomNavigationBinding.sections, position)
    }

    /**
     * Paired with onShown: sections stay hidden until the panel reports it is shown.
     */
    override fun refresh() {
        bottomNavigationBinding.sections.visibility = View.GONE
    }

    /**
     * Each call replaces the adapter outright; a tap on a section is forwarded to
     * presenter.showPopup.
     */
    override fun setSections(sections: List<ObservableItem>) {
        bottomNavigationBinding.sections.adapter =
            VibesSectionsAdapter(sections, presenter::showPopup, abcBarStyles)
    }

    override fun onShown() {
        bottomNavigationBinding.sections.visibility = View.VISIBLE
    }

    /**
     * With showBottomRightImage false, both divider and image are hidden; otherwise the click
     * passes viewsHandler to the callback and does nothing when the callback is null.
     */
    override fun onAttached() {
        bottomNavigationBinding.apply {
            if (vibeViewTypeParams.showBottomRightImage) {
                divider.setBackgroundColor(abcBarStyles.getDimmedPrimaryColor())
                bottomRightImage.setImageDrawable(vibeViewTypeParams.bottomRightImageDrawable)
                bottomRightImage.setOnClickListener {
                    vibeViewTypeParams.onBottomRightImageClicked?.invoke(viewsHandler)
                }

            } else {
                divider.visibility = View.GONE
                bottomRightImage.visibility = View.GONE
            }
        }
    }

    /**
     * Gives a 5 ms haptic tick, then loads previewFormat rather than format into the overlay
     * image.
     */
    fun showFullScreenPreview(vibeView: VibeView) {
        (context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)
        .apply {
            // VibrationEffect exists from API 26; older devices fall back to the duration-only
            // call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrate(VibrationEffect.createOneShot(5, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                @Suppress("DEPRECATION")
                vibrate(5)
            }
        }
        Glide.with(context)
            .`as`(Drawable::class.java)
            .load(vibeView.previewFormat.url)
            .into(fullScreenPreviewBinding.image)
        // Repeated previews reuse the attached overlay, so only the image changes and it is never
        // attached twice.
        if (!fullScreenPreviewBinding.root.isAttachedToWindow)
            viewsHandler.attachView(fullScreenPreviewBinding.root)
    }

    /**
     * The error group and the navigation bar are shown one at a time, never together.
     */
    fun setErrorVisible(visible: Boolean) {
        binding.errorGroup.visibility = if (visible) View.VISIBLE else View.GONE
        bottomNavigationBinding.root.visibility = if (visible) View.GONE else View.VISIBLE
        if (visible && !errorShown) {
            binding.errorBackground.background = backgroundStyles.createColorDrawable()
            with(binding.errorText) {
                text = context.getString(R.string.mocha_vibes_no_internet_connection)
                setTextColor(styles.getActiveTheme().errorTextColor())
                val iconColor = styles.getActiveTheme().errorTextColor()
                val icon = ContextCompat
                    .getDrawable(styles.context, R.drawable.mocha_kb_error_connection_type_icon)!!.mutate()
                // A theme color of 0 leaves the icon's own color untouched.
                if (iconColor != 0) icon.setTint(iconColor)
                setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
            }
            // Separator uses the separator color at 10 % of its alpha.
            val separatorColor = styles.getActiveTheme().separatorColor()
                .let { ColorUtils.setAlphaComponent(it, (Color.alpha(it) * 10 * 0.01f).toInt()) }
            val separator = ContextCompat
                .getDrawable(styles.context, R.drawable.mocha_kb_error_bar_separator_shape)!!.mutate()
            // E.g. an opaque separator with alpha 255 gives 25.5, truncated to 25; the tint is
            // skipped only if the whole resulting color is 0.
            if (separatorColor != 0) separator.setTint(separatorColor)
            binding.divider.background = separator
            binding.errorPlaceholders.apply {
                // Placeholders are decoration only, so touches are swallowed and the grid cannot
                // scroll or be tapped.
                addOnItemTouchListener(TouchInterceptor())
                addItemDecoration(SpacingItemDecoration(this@VibesPanel.context
                    .resources.getDimensionPixelSize(R.dimen.mocha_vibes_spacing)))
                layoutManager = gridLayoutManager
                // The placeholders need the list's size, so wait for layout if it has none yet.
                val showPlaceholders = Runnable { adapter = placeholdersAdapter }
                if (height > 0 && width > 0) {
                    showPlaceholders.run()
                } else {
                    // The runnable waits in the handler's queue and sets the adapter then, without
                    // checking the size again.
                    this@VibesPanel.handler.post(showPlaceholders)
                }
            }
            errorShown = true
        }
    }
}
