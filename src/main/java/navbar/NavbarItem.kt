/*
 * Navigation-bar tab with an icon but no fragment, so selecting it opens a link through LinkOpener
 * using the fixed tag instead of showing a screen.
 */
package navbar

import androidx.fragment.app.Fragment
import com.calsara.keemojikeyboard.keyboard.R
import core.ThemeTab
import core.ThemesRoute
import app.ui.LinkOpener

class NavbarItem(
    private val target: LinkOpener,
) : ThemeTab {

    private val tag: String = null.toString()

    override fun fragmentClass(): Class<out Fragment>? = null

    override fun iconRes(): Int = R.drawable.mocha_ma_navbar_items_4_icon

    override fun onCurrentFragment(fragment: Fragment) = Unit

    /**
     * Only a null route is accepted; any other route throws before the link is opened.
     */
    override fun navigate(route: ThemesRoute?) {
        if (route != null) {
            throw IllegalArgumentException()
        }
        target.open(tag)
    }
}
