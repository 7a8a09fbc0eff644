/*
 * Type 0 forwards the view's tagged VibeView to a VibeListAdapter's long-click callback and
 * consumes the press; other types return SuggestionStripView's handling result.
 */
package app.vibes

import android.view.View
import com.qualeren.keyboard.inputmethod.latin.suggestions.SuggestionStripView

class ViewLongClickListener(private val owner: Any, private val type: Int) : View.OnLongClickListener {
    override fun onLongClick(view: View?): Boolean {
        when(type) {
            0 -> (owner as VibeListAdapter).onVibeLongClickListener(view!!.tag as VibeView)
            else -> return SuggestionStripView.handleLongClick(owner as SuggestionStripView)
        }
        return true
    }
}
