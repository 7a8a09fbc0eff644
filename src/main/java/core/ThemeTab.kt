package core

import androidx.fragment.app.Fragment

/**
 * One tab of the main app: opens its screen for a route and names the fragment class and icon
 * that stand for it in the bottom navigation.
 */
interface ThemeTab {
  fun navigate(route: ThemesRoute?)

  /** The fragment this tab shows, or null when the tab shows no fragment. */
  fun fragmentClass(): Class<out Fragment>?

  fun iconRes(): Int

  /** Called with the fragment now on top, whichever tab it belongs to. */
  fun onCurrentFragment(fragment: Fragment)
}
