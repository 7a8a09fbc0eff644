package core

/**
 * Opens a main app tab through the tab registered for its screen type.
 */
class Navigator(private val screens: Map<ScreenType, ThemeTab>) {
  fun navigateTo(type: ScreenType, route: ThemesRoute?) {
    screens.getValue(type).navigate(route)
  }
}
