package core

/**
 * The main app's toolbar as seen by its screens.
 */
interface MainAppToolbar {
  /** Shows the bottom navigation with a plain toolbar. */
  fun showMainNavigation()
}
