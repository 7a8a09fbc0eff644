package textlink

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView

/**
 * Reports the text-selection menu of a chat bubble: [onShown] when it opens, the others when
 * copy, select all or share is picked. The menu's own handling of each item still runs.
 */
fun TextView.setupTextLinks(onCopy: () -> Unit, onSelectAll: () -> Unit, onShown: () -> Unit, onShare: () -> Unit) {
    customSelectionActionModeCallback = object : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            onShown()
            return true
        }

        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean = false

        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            when (item.itemId) {
                android.R.id.copy -> onCopy()
                android.R.id.selectAll -> onSelectAll()
                android.R.id.shareText -> onShare()
            }
            return false
        }

        override fun onDestroyActionMode(mode: ActionMode) {}
    }
}

fun TextView.setLinkColor(color: Int) {
    setLinkTextColor(color)
}
