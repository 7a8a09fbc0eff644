/*
 * Shows a theme preview over the keyboard. The constructor inflates the layout, makes itself the
 * presenter's view, paints the background from the theme styles and sets the click handlers.
 * bindThemeView stores the ThemeView in the presenter, shows a preview image only for a
 * KeyboardTheme and attaches the root through viewsHandler. dismiss clears the presenter's
 * ThemeView before hiding, so a later apply tap on the presenter returns without applying
 * anything.
 */
package theme.picker

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import app.home.IndexedClickListener
import app.keyboard.factory.LifecycleOwner
import app.keyboard.factory.ViewsHandler
import app.theme.KeyboardTheme
import app.theme.ui.ThemeLoaderDrawables
import com.calsara.keemojikeyboard.keyboard.R
import com.qualeren.keyboard.themesButton.internal.ThemeView

typealias ThemePickerView = ThemePickerButtonView

/**
 * Keyboard overlay showing the preview of a chosen theme with apply and close buttons.
 */
class ThemePickerButtonView(
    context: Context,
    private val viewsHandler: ViewsHandler,
    private val lifecycleOwner: LifecycleOwner,
    @JvmField val presenter: ThemePickerPresenterImpl,
    private val styles: ThemeLoaderDrawables,
) {
    private val root: View = LayoutInflater.from(context).inflate(R.layout.mocha_themes_button_picker, null)
    private val previewImage: ImageView = root.findViewById(R.id.previewImage)

    init {
        presenter.view = this
        root.background = styles.backgroundStyles.createColorDrawable()
        root.findViewById<View>(R.id.closeButton).setOnClickListener { dismiss() }
        root.findViewById<View>(R.id.applyButton).setOnClickListener(IndexedClickListener(this, 5))
        // Making the preview area clickable consumes taps inside it, so they don't fall through to
        // the root's listener and dismiss the overlay.
        root.findViewById<View>(R.id.previewArea).isClickable = true
        root.setOnClickListener { dismiss() }
    }

    fun isVisible(): Boolean = root.parent != null

    fun bindThemeView(themeView: ThemeView) {
        presenter.themeView = themeView
        val theme = themeView.theme
        if (theme is KeyboardTheme) previewImage.setImageDrawable(theme.styles.preview)
        viewsHandler.attachView(root)
    }

    fun dismiss() {
        presenter.themeView = null
        viewsHandler.hide()
    }
}
