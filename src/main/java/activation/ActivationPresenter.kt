package activation

import activation2.ActivationNavigator
import app.analytics2.AnalyticsSink
import app.ui.DualProvider

/**
 * The benefits step's presenter: analytics for the slide screen's events and the navigator that
 * its "next" button moves on with.
 */
class ActivationPresenter internal constructor(
    schedulers: DualProvider,
    val analytics: AnalyticsSink,
    val navigator: ActivationNavigator
)
