/*
 * Enumerates the synced data kinds, each with a storage key, a display name and a sync key. The
 * key drives both the campaign lookup and the path in ClientConfigRepository.getSyncPath, so
 * BRANDS yields "<campaign>/brands/head". The sync key is not always built from the key: CONFIG
 * pairs config with client_config-sync.
 */
package com.qualeren.sdk.internal.framework.data

internal enum class SyncDataType(
  @JvmField val key: String,
  val displayName: String,
  val syncKey: String,
) {
  ADVERTS("adverts", "Adverts", "adverts-sync"),
  BANNERS("banners", "Banners", "banners-sync"),
  BRANDS("brands", "Brands", "brands-sync"),
  BRANDS_KEYWORDS("brands_keywords", "BrandKeywords", "brands-keywords-sync"),
  CONFIG("config", "Config", "client_config-sync"),
  FILTER_WORDS("filter_words", "FilterWords", "filter_words-sync"),
  KEYBOARD_THEMES("keyboard_themes", "KeyboardThemes", "keyboard_themes-sync"),
  PRODUCTS("products", "Products", "products-sync"),
  PRODUCTS_KEYWORDS("products_keywords", "ProductKeywords", "products-keywords-sync"),
  QUICK_LINKS("quick_links", "QuickLinks", "quick_links-sync"),
  SUGGESTIONS("suggestions", "Suggestions", "suggestions-sync"),
  TRIGGERS("triggers", "Triggers", "triggers-sync"),
  VIBES("vibes", "Vibes", "vibes-sync"),
}
