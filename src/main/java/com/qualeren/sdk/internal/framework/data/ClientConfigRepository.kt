/*
 * Builds a ClientConfig from stored preferences at construction and on every refreshConfig call,
 * and derives campaign ids and sync paths from it. ConfigResolver combines the stored config, the
 * root campaign id, the current locale and the channel-override getter.
 */
package com.qualeren.sdk.internal.framework.data

import com.qualeren.sdk.MochaSdkException
import logging.Logger

internal class ClientConfigRepository(
  internal val preferences: PreferenceStore,
  private val rootCampaignId: String,
  private val localeDetector: LocaleTracker,
) {

  private var clientConfig: ClientConfig? = null

  init {
    refreshConfig()
  }

  fun getCampaignId(key: String): String {
    // Keys with no channel mapping fall back to the config's root campaign id.
    return getConfig().campaignIdsByChannel[key] ?: getConfig().rootCampaignId
  }

  /** Object-store path of the head ref of [type]'s data in its campaign. */
  fun getSyncPath(type: SyncDataType): String = "${getCampaignId(type.key)}/${type.key}/head"

  fun getConfig(): ClientConfig = clientConfig ?: throw MochaSdkException("No client config defined")

  fun refreshConfig() {
    val clientConfig = preferences.getClientConfig()
    val createdConfig = ConfigResolver().resolve(
      clientConfig,
      rootCampaignId,
      localeDetector.locale,
      preferences.channelOverride::get,
    )
    this.clientConfig = createdConfig

    Logger.log("Client config updated (updateIntervalMinutes = ${createdConfig.syncConfig.updateIntervalMinutes})")
  }
}
