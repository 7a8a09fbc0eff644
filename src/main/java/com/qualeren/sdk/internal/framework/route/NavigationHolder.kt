package com.qualeren.sdk.internal.framework.route

import com.qualeren.sdk.internal.framework.data.ClientConfigRepository
import java.net.URLEncoder

/**
 * Hands the shared Navigation to callers.
 */
internal class NavigationHolder(
  private val clientConfigLoader: ClientConfigRepository,
  val navigation: Navigation
) {

  /** Opens the configured search URL for a recent search, if one is set. */
  fun onSearchClick(search: String) {
    clientConfigLoader.getConfig().searchUrlFormat?.let {
      navigation.openUrl(it.replace("%suggestion%", URLEncoder.encode(search, "UTF-8")))
    }
  }
}
