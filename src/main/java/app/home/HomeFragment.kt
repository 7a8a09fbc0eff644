/*
 * Renders the home screen, with shortcut buttons, shop, news and a looping banner carousel, and
 * forwards clicks to a Moxy presenter that calls back into the show and hide methods. The binding
 * and the banner helpers exist only between onCreateView and onDestroyView, so each presenter
 * callback checks the binding first and does nothing once it is gone. Config flags decide which
 * sections get placeholder adapters at creation, and the presenter's results later swap in real
 * adapters. Banner autoscroll and indicator syncing restart each time several banners arrive and
 * stop when only one is present.
 */
package app.home

import activation.ActivationContract
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import app.analytics2.AnalyticsScreen
import app.analytics2.AnalyticsSink
import app.analytics2.AnalyticsEvent
import app.home2.ImageListAdapter
import app.home2.LoadingPlaceholderAdapter
import app.home2.NewsAdapter
import app.home2.ShopAdapter
import com.calsara.keemojikeyboard.keyboard.R
import com.calsara.keyboard.features.mainApp.MainAppActivity
import com.calsara.keyboard.features.mainApp.home.AspectRatioHorizontalLayoutManager
import com.calsara.keyboard.features.mainApp.home.HomeContract
import com.calsara.keyboard.features.mainApp.home.HomePresenter
import javax.inject.Provider
import app.home.LoadState as HomeScreenConfig
import errorview.FullScreenErrorPresenter
import javax.inject.Inject
import core.MainAppToolbar
import mainapp.PlaceholderAdapter
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import navigation.Navigator
import ui.binding.HomeBinding

internal class HomeFragment : MvpAppCompatFragment(), HomeView, ActivationContract {

    /**
     * moxyPresenter builds the presenter from this provider, so injection must finish before
     * onCreate, where presenter is first read.
     */
    @Inject internal lateinit var presenterProvider: Provider<HomeContract.Presenter>
    val presenter by moxyPresenter { presenterProvider.get() }

    @Inject internal lateinit var homeScreenConfig: HomeScreenConfig
    @Inject internal lateinit var navigator: Navigator
    @Inject internal lateinit var newsAdapterFactory: NewsAdapter.NewsAdapterMarker
    @Inject internal lateinit var shopAdapterFactory: ShopAdapter.ShopAdapterMarker
    @Inject internal lateinit var bannersAdapterFactory: ImageListAdapter.Factory
    @Inject internal lateinit var mainAppToolbar: MainAppToolbar

    @Inject internal lateinit var fullScreenErrorPresenter: FullScreenErrorPresenter
    @Inject internal lateinit var analytics: AnalyticsSink

    /**
     * Non-null only while the view exists, so callbacks that arrive later return early.
     */
    private var binding: HomeBinding? = null
    /**
     * Created only when the config enables banners; when they are null, the safe calls in
     * showBanners skip autoscroll and indicator work.
     */
    private var bannerAutoscroll: BannerAutoscroll? = null
    private var bannerIndicatorSync: BannerIndicatorSync? = null

    /**
     * Hands the injected navigator to the presenter; the cast requires the provider to yield a
     * HomePresenter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (presenter as HomePresenter).navigator = navigator
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = HomeBinding.inflate(inflater)
        // One decoration instance serves both the shop and news lists, since it keeps only the
        // spacing value.
        val horizontalSpacingDecoration = HorizontalSpacingDecoration(
            resources.getDimensionPixelSize(R.dimen.main_app_home_item_spacing)
        )
        binding.apply {
            // Passes the config into the binding's variable so the layout can read the section
            // flags.
            homeScreenConfig = this@HomeFragment.homeScreenConfig
            refreshButton.setOnClickListener { presenter.onRefreshClick() }
            stickers.setOnClickListener { presenter.onStickersClick() }
            themes.setOnClickListener { presenter.onThemesClick() }
            wallpapers.setOnClickListener { presenter.onWallpapersClick() }
            shopLinkButton.setOnClickListener { presenter.onShopLinkClick() }
            // When the shop section is absent, the title takes its own top margin from resources.
            if (!this@HomeFragment.homeScreenConfig.showShop) {
                titleLayout.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    topMargin = resources.getDimensionPixelSize(
                        R.dimen.main_app_home_title_margin_top
                    )
                }
            }
            // Applies the pending config binding now, before the lists below get their adapters.
            executePendingBindings()
            if (this@HomeFragment.homeScreenConfig.showShop) {
              shop.apply {
                addItemDecoration(horizontalSpacingDecoration)
                val shopSize = resources.getDimensionPixelSize(R.dimen.main_app_home_shop_size)
                // Two square placeholders at the shop item size show until showShopItems replaces
                // the adapter.
                adapter = PlaceholderAdapter(
                    itemLayoutParams = ViewGroup.LayoutParams(shopSize, shopSize),
                    itemCount = 2
                )
              }
            }
            if (this@HomeFragment.homeScreenConfig.showNews) {
              news.apply {
                addItemDecoration(horizontalSpacingDecoration)
                layoutManager = AspectRatioHorizontalLayoutManager(context)
                // Three placeholders stand in until showNews swaps in the real adapter.
                adapter = PlaceholderAdapter(itemLayoutParams = null, itemCount = 3)
              }
            }
            if (this@HomeFragment.homeScreenConfig.showBanners) {
                // The indicator stays hidden until showBanners receives more than one banner.
                banners.adapter = LoadingPlaceholderAdapter()
                bannersIndicator.isVisible = false
                // The helpers use the view lifecycle, not the fragment's, so they are tied to this
                // view.
                bannerAutoscroll = BannerAutoscroll(viewLifecycleOwner.lifecycle, banners)
                bannerIndicatorSync = BannerIndicatorSync(bannersIndicator, banners)
                bannersIndicator.selectedColor = requireContext().getColor(R.color.mocha_ma6)
                val unselectedColor = requireContext().getColor(R.color.mocha_ma6)
                // Unselected dots use the same color at half its alpha: 255 times 50 times 0.01 is
                // 127.5, which truncates to 127.
                bannersIndicator.unselectedColor = ColorUtils.setAlphaComponent(
                    unselectedColor,
                    (Color.alpha(unselectedColor) * 50 * 0.01f).toInt()
                )
            }
        }
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        bannerAutoscroll = null
        bannerIndicatorSync = null
    }

    override fun onResume() {
        super.onResume()
        (mainAppToolbar as MainAppActivity).showMainNavigation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on each view creation, so coming back to a recreated view logs the screen again.
        val screen = AnalyticsScreen.APP_HOME
        val event = AnalyticsEvent.screenShown(screen)
        analytics.onEvent(event)
    }

    override fun showLoading() {
        // hideError runs first so that the scroll view is visible and the full-screen error is
        // hidden.
        val binding = binding ?: return
        hideError()
        binding.news.isGone = true
        binding.noNewsMessage.isGone = true
        binding.newsLoadingFailedMessage.isVisible = true
    }

    /**
     * An empty list shows the no-news message instead of the list; otherwise each call builds a
     * new adapter and submits the list to it.
     */
    override fun showNews(news: List<NewsItem>) {
        val binding = binding ?: return
        hideError()
        if (news.isEmpty()) {
            binding.news.isGone = true
            binding.noNewsMessage.isVisible = true
            binding.newsLoadingFailedMessage.isGone = true
        } else {
            binding.news.apply {
                isVisible = true
                binding.noNewsMessage.isGone = true
                binding.newsLoadingFailedMessage.isGone = true
                adapter = newsAdapterFactory.create(
                  onLinkClick = { presenter.onNewsItemClick(it.link) },
                  onShareLinkClick = { presenter.onShareLink(it.link) }
                ).also { it.submitList(news) }
            }

        }
    }

    override fun showShopItems(items: List<ShopItem>) {
        val binding = binding ?: return
        hideError()
        if (items.isEmpty()) {
            binding.shop.isGone = true
            binding.noShopMessage.isVisible = true
            binding.shopLoadingFailedMessage.isGone = true
        } else {
            binding.shop.apply {
                isVisible = true
                binding.noShopMessage.isGone = true
                binding.shopLoadingFailedMessage.isGone = true
                adapter =
                    shopAdapterFactory.create { presenter.onShopItemClick(it.link!!) }.also { adapter ->
                    adapter.submitList(items)
                }
            }

        }
    }

    /**
     * An empty list keeps the loading placeholder. A single banner stops autoscroll and indicator
     * syncing so it stays still, and more than one restarts both and jumps to the middle of the
     * range.
     */
    override fun showBanners(banners: List<BannerItem>) {
        val binding = binding ?: return
        hideError()
        if (banners.isEmpty()) {
            binding.banners.adapter = LoadingPlaceholderAdapter()
        } else {
            binding.banners.adapter = bannersAdapterFactory.create(
                banners,
                presenter::onBannerClick,
            )
            if (banners.size == 1) {
                // release also clears any advance still waiting on the handler.
                bannerAutoscroll?.release()
                bannerIndicatorSync?.release()
            } else {
                // Releasing before attaching keeps the observer and the callback from being
                // registered twice when banners arrive again.
                bannerAutoscroll?.apply {
                    release()
                    attach()
                }
                bannerIndicatorSync?.apply {
                    // Resets the dots to the new banner count and selects the first one.
                    releaseIndicator(banners.size)
                }
                // Start near the middle of the range, at a position that shows the first banner.
                val startingIndex =
                    Int.MAX_VALUE / 2 - Int.MAX_VALUE / 2 % banners.size
                // With 3 banners, Int.MAX_VALUE / 2 is 1073741823, whose remainder by 3 is 0, so
                // the start is 1073741823, which the indicator's modulo maps to dot 0; passing
                // false jumps there without animation.
                binding.banners.setCurrentItem(startingIndex, false)
            }
        }
        // Dots are shown only for two or more banners.
        binding.bannersIndicator.isVisible = banners.size > 1
    }

    override fun showError() {
        // Only the shop section switches to its failure message; news and banners keep whatever
        // they showed.
        binding?.apply {
            hideError()
            shop.isVisible = false
            noShopMessage.isVisible = false
            shopLoadingFailedMessage.isVisible = true
        }
    }

    override fun setRefreshing(refreshing: Boolean) {
        binding?.refreshButton?.isVisible = refreshing
    }

    override fun showWallpapersSection(visible: Boolean) {
        binding?.wallpapers?.isVisible = visible
    }

    /**
     * Unlike hideError, this returns before hiding the full-screen error when there is no binding.
     */
    override fun hideLoading() {
        val binding = binding ?: return
        binding.scrollView.isVisible = true
        fullScreenErrorPresenter.hide()
    }

    /**
     * The content-showing methods call this first, so new content replaces any full-screen error.
     */
    private fun hideError() {
        binding?.scrollView?.isVisible = true
        fullScreenErrorPresenter.hide()
    }
}
