/*
 * Turns a ThemesRoute into arguments for ThemesFragment2 and replaces the current fragment with
 * it.
 */
package app.themes

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.home.replace
import com.calsara.keemojikeyboard.keyboard.R
import core.ThemeTab
import core.ThemesRoute

internal class ThemesNavigator(
    private val fragmentManager: FragmentManager,
) : ThemeTab {
    override fun fragmentClass() = ThemesFragment2::class.java

    override fun iconRes() = R.drawable.mocha_ma_navbar_items_1_icon

    override fun navigate(params: ThemesRoute?) {
        // Only null or ThemesRoute.Params pass; any other route type throws.
        if (!(params == null || params is ThemesRoute.Params)) {
            throw IllegalArgumentException()
        }

        val routeParams = params as? ThemesRoute.Params
        val tab = routeParams?.tab
        val bundle = Bundle().apply {
            // Themes sets position 0 and passes the route params, Wallpapers sets only position 1,
            // and a null tab leaves the bundle empty, so the fragment opens page 0.
            when (tab) {
                is ThemesRoute.Params.Tab.Themes -> {
                    putInt(ThemesFragment2.POSITION, 0)
                    putSerializable(ThemesFragment2.PARAMS, routeParams)
                }
                is ThemesRoute.Params.Tab.Wallpapers -> {
                    putInt(ThemesFragment2.POSITION, 1)
                }
                null -> {}
            }
        }

        fragmentManager.replace(ThemesFragment2().apply { arguments = bundle })
    }

    override fun onCurrentFragment(fragment: Fragment) {
        // Nothing to do
    }
}
