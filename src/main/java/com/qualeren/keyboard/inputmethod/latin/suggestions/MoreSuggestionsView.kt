/*
 * Shows the expanded suggestions keyboard and reports a tapped word to a MoreSuggestionsListener.
 * On release, the key's suggestionIndex is checked against the MoreSuggestions keyboard's word
 * list, and any type or range mismatch is logged and dropped. Key backgrounds and label colors
 * come from the session store's current theme, read on every draw.
 */
package com.qualeren.keyboard.inputmethod.latin.suggestions

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import app.di.AppHolder
import logging.Logger as Logger2
import com.calsara.keemojikeyboard.keyboard.R
import com.qualeren.keyboard.inputmethod.keyboard.Key
import com.qualeren.keyboard.inputmethod.keyboard.Keyboard
import com.qualeren.keyboard.inputmethod.keyboard.KeyboardActionListener
import com.qualeren.keyboard.inputmethod.keyboard.MoreKeysKeyboardView
import com.qualeren.keyboard.inputmethod.keyboard.internal.KeyDrawParams
import com.qualeren.keyboard.inputmethod.latin.SuggestedWordInfo

class MoreSuggestionsView constructor(context: Context, attrs: AttributeSet) : MoreKeysKeyboardView(context, attrs, R.attr.moreKeysKeyboardViewStyle)
{
    var mInMoreKeys = false

    val colorScheme = AppHolder.component.createSessionStore()

    override fun setKeyboard(keyboard: Keyboard) {
        super.setKeyboard(keyboard)
        // Each new keyboard starts out of the more-keys state, and the delegate, if any, gets this
        // view's spoken open and close strings.
        mInMoreKeys = false
        mDelegate?.let {
            it.mOpenAnnounceResId = R.string.mocha_spoken_open_more_suggestions
            it.mCloseAnnounceResId = R.string.mocha_spoken_close_more_suggestions
        }
    }

    override fun onReleaseKey(key: Key, x: Int, y: Int) {
        val keyboard = getKeyboard()
        if (key !is MoreSuggestionKey) {
            Logger2.error("Expected key is MoreSuggestionKey, but found ${key.javaClass.getName()}")
            return
        }
        if (keyboard !is MoreSuggestions) {
            Logger2.error("Expected keyboard is MoreSuggestions, but found ${keyboard?.javaClass?.getName()}")
            return
        }
        val suggestions = keyboard.suggestedWords
        val index = key.suggestionIndex
        // Guards against a key whose index falls outside the word list this keyboard was built
        // with.
        if (index < 0 || index >= suggestions.size()) {
            Logger2.error("Selected suggestion has an illegal index: $index")
            return
        }
        if (mListener !is MoreSuggestionsListener) {
            Logger2.error("Expected mListener is MoreSuggestionsListener, but found ${mListener.javaClass.getName()}")
            return
        }
        val suggestionsListener = mListener as MoreSuggestionsListener
        suggestionsListener.onSuggestionSelected(suggestions.getInfo(index!!))
    }

    /**
     * Extends the adapter so implementers need only write onSuggestionSelected.
     */
    abstract class MoreSuggestionsListener : KeyboardActionListener.Adapter() {
        abstract fun onSuggestionSelected(wordInfo: SuggestedWordInfo?)
    }

    override fun drawKeyBackground(key: Key, canvas: Canvas, background: Drawable?, params: KeyDrawParams?) {
        // A fresh drawable is built for each key on every call, so theme changes show up at once.
        val stateListDrawable = StateListDrawable()
        val statePressed = intArrayOf(android.R.attr.state_pressed)
        val context = colorScheme.context
        val iconColor = colorScheme.currentTheme().toolbarItemsColor
        // The halo keeps the icon color at 20% of its alpha: an alpha of 255 gives 51.
        val haloColor = ColorUtils.setAlphaComponent(iconColor, (Color.alpha(iconColor) * 20 * 0.01f).toInt())
        val icon = ContextCompat.getDrawable(context, R.drawable.mocha_keyboard_toolbar_suggestions_expanded_highlight_background)!!
        // A zero halo leaves the drawable untinted.
        if (haloColor != 0)
        {
            icon.setTint(haloColor)
        }
        stateListDrawable.addState(statePressed, icon)
        // Only the pressed state has a drawable, so unpressed keys draw no background.
        key.applyDrawableState(stateListDrawable)
        stateListDrawable.setBounds(0, 0, key.mWidth, key.mHeight)
        stateListDrawable.draw(canvas)
    }

    override fun setPaintColor(paint: Paint, key: Key, params: KeyDrawParams?) {
        paint.color = colorScheme.currentTheme().toolbarItemsColor
    }

    /**
     * Centers on the keyboard: an occupied width of 600 gives 300, and -1 is returned when no
     * MoreSuggestions keyboard is set.
     */
    override fun getDefaultCoordX(): Int {
        val keyboard = getKeyboard()
        val keyboard_ = if (keyboard is MoreSuggestions) keyboard else null
        return keyboard_?.mOccupiedWidth?.div(2) ?: -1
    }

}
