package core

/**
 * The main app's toolbar as seen by its screens.
 */
interface MainAppToolbar {
  /** Shows the bottom navigation with a plain toolbar. */
  fun showMainNavigation()

  /** Shows [title] with an up button, hiding the bottom navigation. */
  fun showTitle(title: String?)
}
