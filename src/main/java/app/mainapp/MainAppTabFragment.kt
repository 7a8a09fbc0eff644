/*
 * Subclasses supply the toolbar, the page adapter, the tab titles and the starting page. The base
 * class inflates one layout with a tab row and a pager, then wires them together once the view
 * exists.
 */
package app.mainapp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.calsara.keemojikeyboard.keyboard.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import core.MainAppToolbar

/**
 * A main app tab made of titled pages: a tab row over a pager.
 */
abstract class MainAppTabFragment : Fragment() {
    abstract var mainAppToolbar: MainAppToolbar

    abstract fun createAdapter(): RecyclerView.Adapter<*>

    abstract fun getPageTitle(position: Int): String

    /** The page selected when the view is created. */
    abstract fun getPosition(): Int

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.main_app_tab_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainAppToolbar.showMainNavigation()
        val pager = view.findViewById<ViewPager2>(R.id.pager)
        pager.adapter = createAdapter()
        // This runs after the adapter is set, so the start page exists, and it jumps there without
        // animation.
        pager.setCurrentItem(getPosition(), false)
        // The mediator is attached last, after the pager has its adapter, and it asks getPageTitle
        // for the text of each tab.
        TabLayoutMediator(view.findViewById<TabLayout>(R.id.tabs), pager) { tab, position ->
            tab.text = getPageTitle(position)
        }.attach()
    }
}
