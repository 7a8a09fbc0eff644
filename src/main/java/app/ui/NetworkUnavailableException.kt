/*
 * IOException thrown by OfflineInterceptor when the network observer reports no network.
 */
package app.ui

import java.io.IOException

internal class NetworkUnavailableException : IOException()
