/*
 * Builds tinted drawables and a tint color for the search bar from the active keyboard theme. Each
 * getter reads the theme's keyboard text color, lowers its alpha to a fixed percentage of the
 * original, and tints a drawable resource with the result. The tint is skipped only when the whole
 * packed color int is 0, which leaves the resource's own colors in place.
 */
package app.search

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable

import androidx.core.graphics.ColorUtils

import app.theme.ThemeRepository
import app.theme3.SolidBackgroundProvider

import com.calsara.keemojikeyboard.keyboard.R

import androidx.core.content.ContextCompat

class SearchDrawableProvider(
    private val repo: ThemeRepository,
    val context: Context,
    val keyboardBackgroundStyles: SolidBackgroundProvider
) {

    // Drawables are tinted with the keyboard text color at a percentage of its own alpha.
    fun getBackgroundDrawable(): Drawable {
        // Read anew on each call rather than cached, so the current theme styles apply.
        val textColor = getActiveTheme().keyboardTextColor
        // For an opaque text color (alpha 255), 255 * 30 * 0.01 = 76.5, which toInt truncates to
        // 76.
        val colorWithAlpha = ColorUtils.setAlphaComponent(
            textColor,
            (Color.alpha(textColor) * (30) * 0.01f).toInt()
        )
        
        // The !! throws if the resource cannot be loaded; mutate gives this drawable its own
        // state, so the tint does not reach other drawables built from the same resource.
        return ContextCompat.getDrawable(
            context,
            R.drawable.mocha_vibes_search_back
        )!!.mutate().apply {
            if (colorWithAlpha != 0) {
                setTint(colorWithAlpha)
            }
        }
    }

    fun getClearIconDrawable(): Drawable {
        val textColor = getActiveTheme().keyboardTextColor
        val colorWithAlpha = ColorUtils.setAlphaComponent(
            textColor,
            (Color.alpha(textColor) * (30) * 0.01f).toInt()
        )
        
        return ContextCompat.getDrawable(
            context,
            R.drawable.mocha_vibes_search_clear
        )!!.apply {
            if (colorWithAlpha != 0) {
                setTint(colorWithAlpha)
            }
        }
    }

    fun getSearchIconDrawable(): Drawable {
        val textColor = getActiveTheme().keyboardTextColor
        // At 70%, an opaque text color gets alpha 178 (255 * 0.7 = 178.5, truncated).
        val colorWithAlpha = ColorUtils.setAlphaComponent(
            textColor,
            (Color.alpha(textColor) * (70) * 0.01f).toInt()
        )
        
        return ContextCompat.getDrawable(
            context,
            R.drawable.mocha_vibes_search
        )!!.apply {
            if (colorWithAlpha != 0) {
                setTint(colorWithAlpha)
            }
        }
    }

    // Shown in place of the search icon while searching, tinted the same way.
    fun getBackIcon(): Drawable {
        // Uses the same 70% color as getSearchTintColor, so this icon matches the search icon it
        // replaces.
        val colorWithAlpha = getSearchTintColor()
        return ContextCompat.getDrawable(
            context,
            R.drawable.mocha_vibes_search_back
        )!!.mutate().apply {
            if (colorWithAlpha != 0) {
                setTint(colorWithAlpha)
            }
        }
    }

    fun getErrorBarDrawable(): Drawable {
        val textColor = getActiveTheme().keyboardTextColor
        // At 10%, an opaque text color gets alpha 25, the faintest tint in this class.
        val colorWithAlpha = ColorUtils.setAlphaComponent(
            textColor,
            (Color.alpha(textColor) * (10) * 0.01f).toInt()
        )
        
        return ContextCompat.getDrawable(
            context,
            R.drawable.mocha_kb_error_bar_skeleton_loader_shape
        )!!.mutate().apply {
            if (colorWithAlpha != 0) {
                setTint(colorWithAlpha)
            }
        }
    }

    fun getSearchTintColor(): Int {
        val textColor = getActiveTheme().keyboardTextColor
        return ColorUtils.setAlphaComponent(
            textColor,
            (Color.alpha(textColor) * (70) * 0.01f).toInt()
        )
    }
    fun getActiveTheme() = repo.styles
}
