package activation

import component.AppComponent

/**
 * Holds the activation-notifications graph, built once by ActivationNotificationsInitializer.
 */
object ActivationState {
    lateinit var appComponent: AppComponent

    var initialized = false
}
