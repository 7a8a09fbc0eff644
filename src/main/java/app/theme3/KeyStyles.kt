/*
 * Builds key backgrounds, state drawables and color state lists from the current ThemeRepository
 * styles. Each call reads repo.styles afresh through getPalette and returns new objects, so
 * results follow theme changes. Key drawables load one key shape resource, mutate it and tint it,
 * and a color of 0 leaves it untinted. Pressed-state lists pair a pressed color, derived from the
 * main color and half its alpha, with the main color for every other state.
 */
package app.theme3

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import androidx.annotation.ColorInt
import app.theme.ThemeRepository
import app.theme.ThemeStyles
import com.calsara.keemojikeyboard.keyboard.R

class KeyStyles(
    private val context: Context,
    private val repo: ThemeRepository,
    private val backgroundStyles: SolidBackgroundProvider,
) {
    fun getPalette(): ThemeStyles = repo.styles

    private fun getKeyDrawable(
        @ColorInt color: Int,
    ): Drawable =
        b0.a_2.c_2
            .b(context, R.drawable.mocha_keyboard_key)!!
            .mutate()
            .apply {
                if (color != 0) setTint(color)
            }

    fun getKeyPressedTintList(
        @ColorInt mainColor: Int,
    ): android.content.res.ColorStateList {
        // The second argument is half the main color's alpha, truncated: 255 gives 127 and 200
        // gives 100.
        val pressedColor =
            d0.a_2.e(
                mainColor,
                (Color.alpha(mainColor) * 50 * 0.01f).toInt(),
            )
        return createColorStateList(pressedColor, mainColor)
    }

    /**
     * c1 is used when pressed and c2 in every other state. The empty spec matches any state and
     * the first matching spec wins, so the empty spec must stay last.
     */
    private fun createColorStateList(
        @ColorInt c1: Int,
        @ColorInt c2: Int,
    ): android.content.res.ColorStateList =
        ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_pressed), intArrayOf()),
            intArrayOf(c1, c2),
        )

    /**
     * Same order rule: the empty state set must be added after the pressed one.
     */
    private fun createStateDrawable(
        pressedDrawable: Drawable,
        defaultDrawable: Drawable,
    ): StateListDrawable =
        StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_pressed), pressedDrawable)
            addState(intArrayOf(), defaultDrawable)
        }

    fun getKeyStateDrawable(): StateListDrawable =
        createStateDrawable(
            getKeyDrawable(getPalette().keyBordersBgColor),
            getKeyDrawable(getPalette().miscElementsColor),
        )

    /**
     * The key drawn at alpha 127 (255 * 0.5 truncated) fills the pressed slot. The default slot
     * gets a full key once the theme is loaded, otherwise a transparent ColorDrawable.
     */
    fun getPressedKeyDrawable(): Drawable {
        val normalDrawable = getKeyDrawable(getPalette().keyBordersBgColor)
        normalDrawable.alpha = (255 * 0.5).toInt()
        val pressedDrawable =
            if (repo.isThemeLoaded) getKeyDrawable(getPalette().keyBordersBgColor) else ColorDrawable(Color.TRANSPARENT)
        return createStateDrawable(normalDrawable, pressedDrawable)
    }

    /**
     * With no theme background, only the opaque solid color is returned. Otherwise LayerDrawable
     * draws the theme background on top of that color.
     */
    fun getBackgroundDrawable(): Drawable {
        val background = getPalette().background
        val keyboardBk = backgroundStyles.createColorDrawable()
        return background?.let { LayerDrawable(arrayOf(keyboardBk, it)) } ?: keyboardBk
    }

    fun getPrimaryTextColors(): android.content.res.ColorStateList = getKeyPressedTintList(getPalette().mainColorForeground)

    fun getIconTintList(): android.content.res.ColorStateList = getKeyPressedTintList(getPalette().keyBordersTextColor)

    /**
     * Uses keyBordersTextColor when pressed and mainColorForeground otherwise, with no alpha
     * change.
     */
    fun getTextColors(): android.content.res.ColorStateList =
        createColorStateList(getPalette().keyBordersTextColor, getPalette().mainColorForeground)

    fun getKeyTintList(): android.content.res.ColorStateList = getKeyPressedTintList(getPalette().keyBordersTextColor)

    fun getSecondaryTextColors(): android.content.res.ColorStateList = getKeyPressedTintList(getPalette().noKeyBordersTextColor)

    fun getSwipeSuggestionDrawable(): Drawable {
        val color = getPalette().miscElementsColor
        return b0.a_2.c_2
            .b(context, R.drawable.mocha_kb_swipe_suggestion_shape)!!
            .mutate()
            .apply {
                if (color != 0) setTint(color)
            }
    }
}
