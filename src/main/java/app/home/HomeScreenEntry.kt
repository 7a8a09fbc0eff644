/*
 * Provides the home screen as a navigation tab. It supplies the icon and the fragment class, and
 * navigate swaps in a new HomeFragment through the fragment manager.
 */
package app.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.calsara.keemojikeyboard.keyboard.R
import javax.inject.Inject
import core.ThemeTab
import core.ThemesRoute

class HomeScreenEntry @Inject constructor(
  private val fragmentManager: FragmentManager,
) : ThemeTab {

  override fun iconRes(): Int =
    R.drawable.mocha_ma_navbar_items_3_icon

  override fun fragmentClass(): Class<out Fragment> =
    HomeFragment::class.java

  override fun navigate(route: ThemesRoute?) {
    // The home tab takes no route, so any non-null route throws IllegalArgumentException.
    if (route != null) {
      throw IllegalArgumentException()
    }
    // The new fragment is added to the back stack only when the stack already holds entries.
    fragmentManager.replace(
      HomeFragment(),
      hasBackStack = fragmentManager.backStackEntryCount > 0
    )
  }

  override fun onCurrentFragment(fragment: Fragment) {
  }
}
