package core

/**
 * A screen of the main app's bottom navigation. The ordinal is the tab's menu item id.
 */
enum class ScreenType {
  Home,
  Themes,
  Stickers,
  Shop,
}
