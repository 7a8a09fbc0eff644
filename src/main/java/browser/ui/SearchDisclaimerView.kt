/*
 * Text view showing the search disclaimer, styled once at construction from the current theme's
 * keyboard colors.
 */
package browser.ui

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.calsara.keemojikeyboard.keyboard.R
import com.qualeren.sdk.internal.dpToPx
import app.collections.BrowserComponentHolder
import app.di.BrowserComponentImpl
import java.util.Objects

class SearchDisclaimerView(context: Context) : AppCompatTextView(context, null, 0) {

    lateinit var styles: ToolbarStyles

    init {
        // The theme repository comes from the global browser component, cast to its
        // implementation; a null result throws with this message.
        val themeRepository = Objects.requireNonNull(
            (BrowserComponentHolder.browserComponent as BrowserComponentImpl).parentComponent.getThemeRepository(),
            "Cannot return null from a non-@Nullable component method"
        )
        styles = ToolbarStyles(themeRepository)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        text = context.getString(R.string.search_disclaimer)
        textSize = 12f
        gravity = Gravity.CENTER
        // The same 20 dp, converted to pixels, pads all four sides.
        val padding = 20.dpToPx()
        setPadding(padding, padding, padding, padding)
        // Colors are read only once, so later theme changes do not reach an existing view.
        setTextColor(styles.settings.currentTheme.styles.keyboardTextColor)
        setBackgroundColor(styles.settings.currentTheme.styles.keyboardBackgroundColor)
    }
}
