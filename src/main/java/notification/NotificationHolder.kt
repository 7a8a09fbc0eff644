package notification

import chat.viewmodel.ContextHolder
import ime.AppComponents
import javax.inject.Provider

/**
 * Gives the notification code the app context, taken from the app graph on each get().
 */
class NotificationHolder(appComponents: AppComponents) {
    val contextProvider: Provider<ContextHolder> = Provider { ContextHolder(appComponents.getContext()) }
}
