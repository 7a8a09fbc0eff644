package app.presenter

import activation2.ActivationNavigator

/**
 * The activation activity's presenter: it holds the navigator the activity routes with.
 */
class ActivationPresenter(
    val navigator: ActivationNavigator
)
