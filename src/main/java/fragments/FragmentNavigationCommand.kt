/*
 * Shows the screen for a theme tab by replacing the current fragment in the given manager. A Pack
 * route opens that sticker pack's screen, and a null route opens the pack list; both go through
 * replace with false as the second argument.
 */
package fragments

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.home.replace
import app.stickers.StickerPacksFragment
import com.calsara.keemojikeyboard.keyboard.R
import core.ThemeTab
import core.ThemesRoute
import stickers.StickerPackFragment

class FragmentNavigationCommand(private val fragmentManager: FragmentManager) : ThemeTab {

    override fun navigate(route: ThemesRoute?) {
        if (route == null || route is ThemesRoute.Pack) {
            when (route) {
                is ThemesRoute.Pack -> fragmentManager.replace(
                    StickerPackFragment.Factory.newInstance(route.packId),
                    false
                )
                else -> fragmentManager.replace(StickerPacksFragment(), false)
            }
        } else {
            // Every ThemesRoute kind other than Pack ends here with an exception, so new route
            // kinds reach this branch.
            throw java.lang.IllegalArgumentException()
        }
    }

    /**
     * This is the class of the list screen that navigate shows for a null route.
     */
    override fun fragmentClass() = StickerPacksFragment::class.java
    override fun iconRes() = R.drawable.mocha_ma_navbar_items_2_icon

    override fun onCurrentFragment(fragment: Fragment) {}
}
