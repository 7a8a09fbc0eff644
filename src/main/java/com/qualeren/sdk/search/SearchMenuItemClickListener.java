/*
 * Handles the search widget's popup menu. Returning true marks the click as consumed; unknown
 * items return false so that other handlers can take them.
 */
package com.qualeren.sdk.search;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.calsara.keemojikeyboard.keyboard.R;


/**
 * Click listener for menu items in the search widget's popup menu.
 */
public final class SearchMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

    public final MochaSearchWidget widget;

    public SearchMenuItemClickListener(MochaSearchWidget widget) {
        this.widget = widget;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.action_search_off) {
            widget.viewModel.setSearchEnabled(false);
            // Animates from the widget's current height down to 0, for example from 120 to 0, so
            // the widget collapses after search is turned off.
            widget.searchWidgetCollapseAnimator.setIntValues(widget.getHeight(), 0);
            widget.searchWidgetCollapseAnimator.start();
        } else if (itemId == R.id.action_clear_all) {
            widget.viewModel.onClearRecentSearchesClicked();
        } else {
            return false;
        }
        return true;
    }
}
