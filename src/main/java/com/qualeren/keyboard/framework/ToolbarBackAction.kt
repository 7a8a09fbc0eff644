/*
 * Decides what a tap on the toolbar's expand or back button does, based on the toolbar's state.
 * When collapsed it logs a "more" tap and opens a new controller from the IME component; when a
 * hidden button is active, that button's hidden listener handles the tap, or else a "back" tap is
 * logged and a new controller opened; in every other case the navigator is cleared and the toolbar
 * left empty.
 */
package com.qualeren.keyboard.framework

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsScreen
import app.keyboard.factory.Toolbar2
import com.qualeren.keyboard.framework.toolbar.internal.ToolbarView

/**
 * FUNCTION:
 * Handles taps on the toolbar expand button.
 */
internal class ToolbarBackAction(
    private val toolbarView: ToolbarView,
    private val ime: MochaIME,
) : () -> Unit {
    override fun invoke() {
        when {
            !toolbarView.expandButton.expanded -> {
                ime.dependenciesContainer.getAnalyticsSink().onEvent(
                    AnalyticsEvent.EventFactory.buttonTapped(
                        "more",
                        AnalyticsScreen.TOOLBAR,
                    )
                )

                ime.getNavigator().setController(ime.imeComponent.createController())
            }

            toolbarView.hasActiveHiddenButton -> {
                // Only the first active button is asked; the run block runs when no button is
                // active or that button has no onHiddenListener.
                ime.getToolbar().getButtons().firstOrNull { it.active }
                    ?.onHiddenListener
                    ?.invoke()
                    ?: run {
                        ime.dependenciesContainer.getAnalyticsSink().onEvent(
                            AnalyticsEvent.EventFactory.buttonTapped(
                                "back",
                                AnalyticsScreen.TOOLBAR,
                            )
                        )

                        ime.getNavigator().setController(ime.imeComponent.createController())
                    }
            }

            else -> {
                // The toolbar is in LoadingState while the navigator is cleared, then ends in
                // EmptyState.
                ime.getToolbar().setState(Toolbar2.ToolbarState.LoadingState)
                ime.getNavigator().clear()
                ime.getToolbar().setState(Toolbar2.ToolbarState.EmptyState)
            }
        }
    }
}
