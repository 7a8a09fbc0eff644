/*
 * Supplies the themes pager's pages: themes at position 0, and KeyboardFragment at every other
 * position.
 */
package app.themes

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.wallpapers.ui.KeyboardFragment
import com.calsara.keyboard.features.mainApp.themes.themes.ThemesFragment
import core.ThemesRoute

internal class ThemesPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val params: ThemesRoute?,
    private val pageCount: Int = 2,
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    /**
     * pageCount decides how many pages exist; ThemesFragment2 passes 1 before content is ready and
     * 2 after.
     */
    override fun getItemCount() = pageCount

    /** Page 0 lists the keyboard themes, page 1 the wallpapers. */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> ThemesFragment()
        else -> KeyboardFragment()
    }
}
