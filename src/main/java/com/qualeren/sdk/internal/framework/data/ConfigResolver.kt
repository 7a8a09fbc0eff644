/*
 * Builds a ClientConfig from an optional server config, the root campaign id and the user's
 * locale. It picks one locale-specific override by matching the locale against the override map's
 * keys. Each field then prefers that override, then the root config, then a built-in default such
 * as SyncConfigHolder.defaultSyncConfig.
 */
package com.qualeren.sdk.internal.framework.data

import com.qualeren.sdk.internal.EventsConfigHolder
import com.qualeren.sdk.internal.SyncConfigHolder
import com.qualeren.sdk.internal.framework.api.response.ApiClientConfig
import rg.ResolverFunction
import rg.ValueProvider

internal class ConfigResolver : ResolverFunction<ApiClientConfig?, String, String?, ValueProvider<String?>, ClientConfig> {
    override fun resolve(config: ApiClientConfig?, rootCampaignId: String, locale: String?, defaultChannelOverride: ValueProvider<String?>): ClientConfig {
        val nestedConfigs = config?.overrides
        val localeConfig = if (config == null || nestedConfigs == null) {
            null
        } else {
            // The matcher returns the input locale when no key matches, so this lookup can still
            // yield null.
            val nestedLocale = SdkPreferences.localeMatcher.invoke(locale, nestedConfigs.keys.toList())
            nestedConfigs[nestedLocale]
        }

        // campaign ids are applied in this order: main, root config, locale specific config
        val campaignIds = LinkedHashMap<String, String>().also {
            it["main"] = rootCampaignId
            config?.campaignIds?.forEach { (key, value) -> it[key] = value }
            localeConfig?.campaignIds?.forEach { (key, value) -> it[key] = value }
        }.toMap()

        val syncConfig =
            localeConfig?.syncConfig ?: config?.syncConfig ?: SyncConfigHolder.defaultSyncConfig

        return ClientConfig(
            rootCampaignId = rootCampaignId,
            syncConfig = syncConfig,
            defaultCampaignId = campaignIds["main"] ?: rootCampaignId,
            campaignIdsByChannel = campaignIds,
            eventsConfig = localeConfig?.eventsConfig ?: config?.eventsConfig
            ?: EventsConfigHolder.eventsConfig,
            searchUrlFormat = localeConfig?.searchUrlFormat ?: config?.searchUrlFormat,
            ikbSearchUrlFormat = localeConfig?.ikbSearchUrlFormat ?: config?.ikbSearchUrlFormat,
            defaultConfig = config?.searchConfig,
            channelOverrideConfig = localeConfig?.searchConfig,
            defaultChannelOverride = defaultChannelOverride
        )
    }
}
