/*
 * Shows one sticker pack as a four-column grid, with the pack's name and analytics. newInstance
 * puts the pack id in the arguments. onCreateView inflates the layout, sets up the grid and
 * creates the view model. A coroutine started in the constructor then loads the pack each time the
 * fragment starts, sends a screen-shown event and puts the name and a StickerAdapter into the
 * binding.
 */
package stickers

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsSink
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.calsara.keemojikeyboard.keyboard.R
import com.calsara.keyboard.features.mainApp.MainAppActivity
import databinding.StickersListBinding
import di.Injectable
import javax.inject.Inject
import kotlinx.coroutines.launch
import core.MainAppToolbar
import mainapp.PackListAdapter

class StickerPackFragment : Fragment(), Injectable {

    @Inject
    lateinit var viewModelFactory: StickerPackViewModel.ViewModelFactory
    private lateinit var viewModel: StickerPackViewModel
    private var binding: StickersListBinding? = null
    @Inject
    lateinit var analytics: AnalyticsSink
    @Inject
    lateinit var mainAppToolbar: MainAppToolbar

    companion object Factory {
        /**
         * The id is stored under the same key that the loading coroutine reads back.
         */
        fun newInstance(id: String): StickerPackFragment {
            val fragment = StickerPackFragment()
            val args = Bundle()
            args.putString("sticker_pack_key", id)
            fragment.arguments = args
            return fragment
        }
    }

    init {
        lifecycleScope.launch {
            // The block runs only while the fragment is STARTED, which comes after onCreateView,
            // so viewModel and binding are set by then. Each new start loads the pack again and
            // sends the analytics event again.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                val packView = viewModel.getPackView(arguments?.getString("sticker_pack_key"))
                if (packView != null) {
                    val screen = packView.analyticsScreen
                    val event = AnalyticsEvent("ui_screen_shown")
                    event.putString("name", screen.screenName)
                    // The "type" entry is added only when the screen has a type.
                    screen.screenType?.let {
                        event.putString("type", it)
                    }
                    analytics.onEvent(event)
                    // If the view was destroyed while the pack loaded, binding is null and the UI
                    // update is skipped.
                    binding?.apply {
                        name.text = packView.name
                        stickers.adapter = StickerAdapter(packView.stickerUrls, requireContext())
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        (mainAppToolbar as MainAppActivity).showTitle(getString(R.string.main_app_stickers_pack_toolbar_title))
        binding = DataBindingUtil.inflate(inflater, R.layout.main_app_stickers_stickerpack_screen, container, false)
        binding!!.stickers.apply {
            val spacing = resources.getDimensionPixelSize(R.dimen.main_app_stickers_pack_item_spacing)
            setHasFixedSize(true)
            addItemDecoration(SpacingItemDecoration(spacing))
            layoutManager = GridLayoutManager(requireContext(), 4, GridLayoutManager.VERTICAL, false)
            // This adapter fills the grid until the coroutine replaces it with a StickerAdapter.
            adapter = PackListAdapter(requireContext())
        }
        // The view model is scoped to this fragment, so the same instance comes back when the view
        // is recreated.
        viewModel = ViewModelProvider(this, viewModelFactory)[StickerPackViewModel::class.java]
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing binding frees the destroyed view, and the coroutine's null check depends on it.
        this.binding = null
    }
}
