package com.qualeren.keyboard.inputmethod.latin.suggestions

import android.content.Context
import android.content.ContextWrapper
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.keyboard.factory.ToolbarHost
import com.calsara.keemojikeyboard.keyboard.R
import com.qualeren.keyboard.inputmethod.keyboard.KeyboardTheme
import com.qualeren.keyboard.inputmethod.latin.LatinIME
import com.qualeren.keyboard.inputmethod.latin.SuggestedWordInfo
import com.qualeren.keyboard.inputmethod.latin.SuggestedWords

/**
 * A row of word cells in the toolbar: the first words offered for what is being typed, then the
 * emoji the host added. Tapping a cell hands its word to LatinIME, which commits it.
 */
class SuggestionStripView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    class Binding(val suggestionsStrip: LinearLayout)

    private val latinIME: LatinIME? = generateSequence(context) { (it as? ContextWrapper)?.baseContext }
        .filterIsInstance<LatinIME>().firstOrNull()

    val binding = Binding(
        LinearLayout(context).also {
            it.orientation = HORIZONTAL
            addView(it, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    )

    /**
     * The height above the strip that a panel of more suggestions may take; the panel here covers
     * the toolbar and the keyboard instead, so the value is only kept.
     */
    var moreSuggestionsHeight = 0
        private set

    private var keyboardTheme = KeyboardTheme(context)

    private var suggestedWords: SuggestedWords? = null

    init {
        // The strip of the newest input view is the one LatinIME shows words in.
        latinIME?.mSuggestionStripView = this
    }

    fun setSuggestions(suggestedWords: SuggestedWords) {
        clear()
        this.suggestedWords = suggestedWords
        val count = minOf(suggestedWords.size(), MAX_WORD_CELLS)
        for (index in 0 until count) {
            addCell(suggestedWords.getInfo(index))
        }
        suggestedWords.mEmojiSuggestions?.forEach { addCell(it) }
        binding.suggestionsStrip.visibility = VISIBLE
    }

    fun setMoreSuggestionsHeight(height: Int) {
        moreSuggestionsHeight = height
    }

    fun clear() {
        binding.suggestionsStrip.removeAllViews()
    }

    /**
     * Reads the keyboard's colors again and applies them to the cells already shown.
     */
    fun refreshTheme() {
        keyboardTheme = KeyboardTheme(context)
        for (index in 0 until binding.suggestionsStrip.childCount) {
            styleCell(binding.suggestionsStrip.getChildAt(index) as TextView)
        }
    }

    private fun addCell(info: SuggestedWordInfo) {
        val cell = TextView(context)
        cell.text = info.word
        cell.gravity = Gravity.CENTER
        cell.maxLines = 1
        cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, CELL_TEXT_SIZE_SP)
        val padding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, CELL_PADDING_DP, resources.displayMetrics
        ).toInt()
        cell.setPadding(padding, 0, padding, 0)
        styleCell(cell)
        cell.tag = info
        cell.setOnClickListener(app.home.IndexedClickListener(this, 4))
        cell.setOnLongClickListener(app.vibes.ViewLongClickListener(this, 1))
        binding.suggestionsStrip.addView(
            cell, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
    }

    /**
     * Long-pressing a cell opens the words that do not fit the strip in a panel over the toolbar
     * and keyboard; picking one there closes the panel and commits the word as a tap on a cell does.
     */
    internal fun showMoreSuggestions(): Boolean {
        val words = suggestedWords ?: return false
        val host = latinIME as? ToolbarHost ?: return false
        if (words.size() <= MAX_WORD_CELLS) return false
        val panel = LayoutInflater.from(context).inflate(R.layout.mocha_more_suggestions, null) as MoreSuggestionsView
        val builder = MoreSuggestions.Builder(context, panel)
        builder.suggestedWords = words
        builder.startIndex = MAX_WORD_CELLS
        builder.endIndex = words.size()
        // Rows as high as the toolbar, across the screen as the keyboard is.
        builder.mParams.layout(builder.startIndex, builder.endIndex, MAX_WORD_CELLS, resources.displayMetrics.widthPixels,
            resources.getDimensionPixelSize(R.dimen.mocha_toolbar_height))
        panel.setKeyboard(builder.buildKeyboard())
        panel.setKeyboardActionListener(object : MoreSuggestionsView.MoreSuggestionsListener() {
            override fun onSuggestionSelected(wordInfo: SuggestedWordInfo?) {
                host.getViewsHandler().removeViewOverKeyboardAndToolbar()
                wordInfo?.let { latinIME?.pickSuggestionManually(it) }
            }
        })
        host.getViewsHandler().bringToFront(panel)
        return true
    }

    private fun styleCell(cell: TextView) {
        cell.setTextColor(keyboardTheme.keyTextColor)
        cell.background = StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_pressed), ColorDrawable(keyboardTheme.pressedKeyColor))
        }
    }

    companion object {
        private const val MAX_WORD_CELLS = 3
        private const val CELL_TEXT_SIZE_SP = 16f
        private const val CELL_PADDING_DP = 12f

        /** A tapped cell carries its word as its tag; LatinIME commits it. */
        @JvmStatic
        fun onViewClicked(strip: SuggestionStripView, view: View) {
            strip.latinIME?.pickSuggestionManually(view.tag as SuggestedWordInfo)
        }

        /** A long press opens the panel of the suggestions that do not fit the strip. */
        @JvmStatic
        fun handleLongClick(strip: SuggestionStripView): Boolean = strip.showMoreSuggestions()
    }
}
