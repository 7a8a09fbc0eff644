package app.keyboard.presenter

import activation2.ActivationNavigator
import app.analytics2.AnalyticsSink
import app.keyboard.state.InputMethodState

/**
 * The add keyboard step's presenter: analytics for its events, the navigator for the next step and
 * the input method state that decides it.
 */
class AddKeyboardPresenter(
    val analyticsSink: AnalyticsSink,
    val navigator: ActivationNavigator,
    val inputMethodState: InputMethodState
)
