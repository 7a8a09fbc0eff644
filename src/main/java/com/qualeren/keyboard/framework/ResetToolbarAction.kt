package com.qualeren.keyboard.framework

import app.keyboard.factory.Toolbar2
import com.qualeren.keyboard.framework.toolbar.internal.ToolbarView

/**
 * FUNCTION:
 * Puts the toolbar into the loading state and hides the toolbar clipboard.
 */
internal class ResetToolbarAction(
    private val toolbarView: ToolbarView,
    private val ime: MochaIME,
) : () -> Unit {
    /**
     * Only sets state; the toolbar stays in LoadingState until another caller changes it.
     */
    override fun invoke() {
        toolbarView.state = Toolbar2.ToolbarState.LoadingState
        ime.showToolbarClipboard = false
    }
}
