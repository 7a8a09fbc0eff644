/*
 * Builds keyboard drawables and a tint list from the ThemeStyles held by the repository, reading
 * them again on each call so results follow the current theme. Each method loads a drawable
 * resource, derives a color from the text or misc-elements color with scaled alpha, and tints with
 * it. All but iksItemDrawable call mutate first, so the tint stays on the returned drawable. A
 * computed color of exactly 0 skips tinting and keeps the resource's own colors.
 */
package app.keyboard.drawable

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import app.theme.ThemeRepository
import app.theme.ThemeStyles
import app.theme3.SolidBackgroundProvider
import com.calsara.keemojikeyboard.keyboard.R

class KeyboardDrawables(
    private val repository: ThemeRepository,
    private val keyboardBackgroundStyles: SolidBackgroundProvider,
    private val context: Context
) {

    /**
     * Alpha is halved with truncation: an opaque text color with alpha 255 becomes 127, since
     * 127.5 is cut to 127.
     */
    fun tintedDrawable(@DrawableRes id: Int): Drawable {
        val textColor = currentStyles().keyboardTextColor
        val tintColor = ColorUtils.setAlphaComponent(textColor, (Color.alpha(textColor) * 50 * 0.01f).toInt())
        return ContextCompat.getDrawable(context, id)!!.mutate().apply {
            if (tintColor != 0) setTint(tintColor)
        }
    }

    /**
     * Uses the card color at its own alpha, with no scaling and no mutate.
     */
    fun iksItemDrawable(): Drawable {
        val cardView = currentStyles().keyboardCardsColor
        return ContextCompat.getDrawable(context, R.drawable.mocha_iks_item)!!.apply {
            if (cardView != 0) setTint(cardView)
        }
    }

    fun switchForegroundHighlight(): Drawable {
        val textColor = currentStyles().keyboardTextColor
        // At 60 percent, alpha 255 becomes 153.
        val color = ColorUtils.setAlphaComponent(textColor, (Color.alpha(textColor) * 60 * 0.01f).toInt())
        return ContextCompat.getDrawable(context, R.drawable.mocha_keyboard_switch_foreground)!!.mutate().apply { if (color != 0) setTint(color) }
    }

    fun switchForegroundTinted(): Drawable {
        val color = currentStyles().miscElementsColor
        return ContextCompat.getDrawable(context, R.drawable.mocha_keyboard_switch_foreground)!!.mutate().apply { if (color != 0) setTint(color) }
    }

    fun switchBackgroundSubtle(): Drawable {
        val textColor = currentStyles().keyboardTextColor
        // At 10 percent, alpha 255 becomes 25.
        val color = ColorUtils.setAlphaComponent(textColor, (Color.alpha(textColor) * 10 * 0.01f).toInt())
        return ContextCompat.getDrawable(context, R.drawable.mocha_keyboard_switch_background)!!.mutate().apply { if (color != 0) setTint(color) }
    }

    fun switchBackgroundMuted(): Drawable {
        val miscColor = currentStyles().miscElementsColor
        // At 30 percent of the misc color's alpha, 255 becomes 76.
        val color = ColorUtils.setAlphaComponent(miscColor, (Color.alpha(miscColor) * 30 * 0.01f).toInt())
        return ContextCompat.getDrawable(context, R.drawable.mocha_keyboard_switch_background)!!.mutate().apply { if (color != 0) setTint(color) }
    }

    /**
     * A ColorStateList takes the first state set that matches: disabled views get text color at
     * half alpha, and the empty set matches everything else with the full text color. The empty
     * set must stay last, or it would match every state.
     */
    fun buildTintList(): ColorStateList {
        val clickedStyles = arrayOf(
            intArrayOf(-android.R.attr.state_enabled),
            intArrayOf()
        )
        val textColor = currentStyles().keyboardTextColor
        val colors = intArrayOf(
            ColorUtils.setAlphaComponent(textColor, (Color.alpha(textColor) * 50 * 0.01f).toInt()),
            currentStyles().keyboardTextColor
        )
        return ColorStateList(clickedStyles, colors)
    }

    fun currentStyles(): ThemeStyles = repository.styles

}
