package com.qualeren.sdk.internal.framework.route

import com.qualeren.sdk.internal.framework.data.ClientConfigRepository

/**
 * Hands the shared Navigation to callers.
 */
internal class NavigationHolder(
  private val clientConfigLoader: ClientConfigRepository,
  val navigation: Navigation
)
