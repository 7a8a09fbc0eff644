/*
 * Hosts the themes tab pager, which starts with one page and hidden tabs and becomes a two-page
 * tabbed pager once the presenter calls showContent. On start, while no pager is stored, the
 * fragment becomes the presenter's view and listens for sync status. It then fetches wallpapers,
 * or shows content at once if the presenter is already synced. On stop it cancels the presenter's
 * coroutines, detaches, and keeps the current page so the next showContent can restore it.
 */
package app.themes

import activation.ActivationContract
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.calsara.keemojikeyboard.keyboard.R
import kotlinx.coroutines.cancelChildren
import app.mainapp.MainAppTabFragment
import core.MainAppToolbar
import core.ThemesRoute

/**
 * Main app fragment that contains themes tabs.
 */
internal class ThemesFragment2 : MainAppTabFragment(), ThemesView, ActivationContract {
    /**
     * Must be set before onStart, and it is cast to ThemesRootPresenter there and in onStop, so
     * any other ThemesPresenter would throw ClassCastException.
     */
    lateinit var presenter: ThemesPresenter

    private var pager: ViewPager2? = null
    /**
     * -1 means no saved page; any other value is the page from the last onStop, and it takes
     * priority over the POSITION argument.
     */
    private var pendingPosition = -1

    override lateinit var mainAppToolbar: MainAppToolbar

    override fun createAdapter(): RecyclerView.Adapter<*> {
        // The first adapter exposes only page 0; showContent replaces it with a two-page adapter.
        return ThemesPagerAdapter(
            fragmentManager = childFragmentManager,
            lifecycle = viewLifecycleOwner.lifecycle,
            params = arguments?.getSerializable(PARAMS) as? ThemesRoute,
            pageCount = 1,
        )
    }

    override fun getPageTitle(position: Int): String {
        // Only positions 0 and 1 exist, matching the most pages any adapter here creates; anything
        // else throws.
        val titleRes = when (position) {
            0 -> R.string.main_app_themes_themes
            1 -> R.string.main_app_themes_wallpapers
            else -> throw IllegalArgumentException()
        }
        return getString(titleRes)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the next onStart treats content as not shown and registers again with the
        // presenter.
        pager = null
    }

    override fun onStart() {
        super.onStart()

        if (pager == null) {
            with(presenter as ThemesRootPresenter) {
                view = this@ThemesFragment2
                // Unsynced presenters fetch first and call showContent themselves on success.
                if (!synced) {
                    fetchWallpapers()
                } else {
                    showContent()
                }

                syncManager.primaryStatus().addListener(::onVibesSynchronized)
            }
        }
    }

    override fun onStop() {
        super.onStop()

        with(presenter as ThemesRootPresenter) {
            // Stops a pending wallpaper fetch before the view is detached.
            scope.coroutineContext.cancelChildren()
            view = null
            syncManager.primaryStatus().removeListener(::onVibesSynchronized)
        }

        // Keeps the previous value when no pager was ever shown.
        pendingPosition = pager?.currentItem ?: pendingPosition
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tabs stay hidden and over scroll is disabled until the content is shown.
        view.findViewById<View>(R.id.tabs).visibility = View.GONE
        view.findViewById<ViewPager2>(R.id.pager)
            .getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER
    }

    override fun showContent() {
        val tabLayout = requireView().findViewById<TabLayout>(R.id.tabs).apply {
            visibility = View.VISIBLE
        }

        val pager = requireView().findViewById<ViewPager2>(R.id.pager).apply {
            adapter = ThemesPagerAdapter(
                fragmentManager = childFragmentManager,
                lifecycle = viewLifecycleOwner.lifecycle,
                params = arguments?.getSerializable(PARAMS) as? ThemesRoute,
                pageCount = 2,
            )
            // For example, pendingPosition -1 with POSITION 1 opens the wallpapers page, while a
            // saved 0 opens themes regardless of the argument.
            setCurrentItem(
                pendingPosition.takeIf { it != -1 } ?: arguments?.getInt(POSITION) ?: 0,
                false,
            )

            // Re-enable over scroll on the pager's inner view.
            getChildAt(0).overScrollMode = View.OVER_SCROLL_ALWAYS
        }

        // Stored so onStop can save currentItem and onStart skips setup while content is shown.
        this.pager = pager

        // Attached after the new adapter is set, so each tab gets its title from getPageTitle.
        TabLayoutMediator(tabLayout, pager) { tab, position ->
            tab.text = getPageTitle(position)
        }.attach()
    }

    /**
     * Falls back to 0 when there are no arguments.
     */
    override fun getPosition() = arguments?.getInt(POSITION) ?: 0

    companion object {
        const val POSITION = "position"
        const val PARAMS = "params"
    }
}
