/*
 * Holds a resolved client configuration and answers per-channel search settings. Each getter hands
 * a field selector to resolve, which turns the channel into a lookup key and searches the
 * search-config layers in a fixed priority. When no layer supplies the field, the getter falls
 * back to a literal or a Defaults value.
 */
package com.qualeren.sdk.internal.framework.data

import com.qualeren.sdk.SearchChannel
import com.qualeren.sdk.internal.Defaults
import com.qualeren.sdk.internal.framework.api.response.ApiClientConfig

internal class ClientConfig(
  val rootCampaignId: String,
  val syncConfig: ApiClientConfig.SyncConfig,
  val defaultCampaignId: String?,
  val campaignIdsByChannel: Map<String, String>,
  val eventsConfig: ApiClientConfig.EventsConfig,
  val searchUrlFormat: String?,
  val ikbSearchUrlFormat: String?,
  private val defaultConfig: ApiClientConfig.SearchConfig?,
  private val channelOverrideConfig: ApiClientConfig.SearchConfig?,
  private val defaultChannelOverride: () -> String?,
) {
  internal fun <T> resolve(
    channel: SearchChannel,
    block: (ApiClientConfig.SearchConfig) -> T?
  ): T? {
    return if (channel == SearchChannel.defaultChannel) {
      // The override callback is read on every call, so a changed override takes effect without
      // rebuilding this object; a null result keeps the default channel's own name.
      resolveForKey(defaultChannelOverride() ?: SearchChannel.defaultChannel.name, block)
    } else {
      resolveForKey(channel.name, block)
    }
  }

  private fun <T> resolveForKey(key: String, block: (ApiClientConfig.SearchConfig) -> T?): T? {
    // The first non-null selected value wins, in this order: the override config's per-key entry,
    // the override config itself, the default config's per-key entry, then the default config. A
    // layer whose field is null is skipped.
    return channelOverrideConfig?.overrides?.get(key)?.let(block)
      ?: channelOverrideConfig?.let(block)
      ?: defaultConfig?.overrides?.get(key)?.let(block)
      ?: defaultConfig?.let(block)
  }

  fun getTimeout(channel: SearchChannel): Int {
    return resolve(channel) { it.timeout } ?: 30
  }

  fun getRankPenalty(
    channel: SearchChannel
  ): ApiClientConfig.SearchConfig.RankPenaltyConfig {
    return resolve(channel) { it.rankPenaltyConfig }
      ?: Defaults.rankPenaltyConfig
  }

  fun isEnabled(channel: SearchChannel): Boolean {
    return resolve(channel) { it.enabled } ?: true
  }

  fun getPrimaryLimit(channel: SearchChannel): Int {
    // Primary, secondary and tertiary limits each fall back to 9 when no layer sets them.
    return resolve(channel) { it.primaryLimit } ?: 9
  }

  fun getSecondaryLimit(channel: SearchChannel): Int {
    return resolve(channel) { it.secondaryLimit } ?: 9
  }

  fun getTertiaryLimit(channel: SearchChannel): Int {
    return resolve(channel) { it.tertiaryLimit } ?: 9
  }
}
