/*
 * Lists the user's installed sticker packs. onCreateView sets up the list with item margins and a
 * two-row PlaceholderAdapter. onStart hooks the view model's onPacksLoaded callback, starts
 * loading and registers a download progress receiver, and onStop undoes that hookup. Loaded packs
 * replace the placeholders with a PackListAdapter, while an empty result hides the list and title
 * and shows a full-screen empty state.
 */
package app.stickers

import activation.ActivationContract
import app.analytics2.AnalyticsScreen
import app.analytics2.AnalyticsSink
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import androidx.activity.i_2
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.NO_POSITION
import com.calsara.keemojikeyboard.keyboard.R
import com.calsara.keyboard.features.mainApp.MainAppActivity
import com.qualeren.keyboard.framework.vibes.internal.vibes.stickers.ProgressReceiver
import com.qualeren.keyboard.framework.vibes.internal.vibes.stickers.StickerPackDownloadService
import databinding.PacksBinding
import errors.FullScreenErrorPresenter
import javax.inject.Inject
import core.MainAppToolbar
import mainapp.PlaceholderAdapter

class StickerPacksFragment : Fragment(), ActivationContract {
	@Inject
	lateinit var fullScreenErrorPresenter: FullScreenErrorPresenter

	@Inject
	lateinit var analytics: AnalyticsSink

	@Inject
	lateinit var mainAppToolbar: MainAppToolbar

	@Inject
	lateinit var viewModelFactory: StickerPacksListViewModel.StickerPacksListViewModelFactory

	lateinit var viewModel: StickerPacksListViewModel
	/**
	 * Set in onCreateView and cleared in onDestroyView, so callbacks arriving while there is no
	 * view see null and skip all view work.
	 */
	private var binding: PacksBinding? = null

	/**
	 * Lazy and held by the fragment, so one adapter and its items are reused when the view is
	 * recreated.
	 */
	private val packsAdapter by lazy { PackListAdapter(OpenPackReference(this)) }

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View {
		binding = DataBindingUtil.inflate(inflater, R.layout.main_app_stickers_main_list, null, false)
		val b = binding!!
		b.packs.layoutManager = LinearLayoutManager(requireContext())
		val margin = resources.getDimensionPixelSize(R.dimen.main_app_stickers_pack_item_margin_vertical)
		b.packs.addItemDecoration(object : RecyclerView.ItemDecoration() {
			override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
				val position = parent.getChildAdapterPosition(view)
				// Views without a known adapter position get no offset.
				if (position == NO_POSITION) {
					return
				}

				outRect.top = margin
				// Every row gets a top margin and only the last also gets a bottom margin; for
				// example, 3 rows give 4 margins in total.
				if (position == state.itemCount - 1) {
					outRect.bottom = margin
				}
			}
		})

		val height = requireContext().resources.getDimensionPixelSize(R.dimen.main_app_stickers_pack_item_placeholder_height)
		val params = FrameLayout.LayoutParams(MATCH_PARENT, height)
		// Two fixed-height placeholder rows stand in until onPacksLoaded swaps in packsAdapter.
		b.packs.adapter = PlaceholderAdapter(params, 2)
		return b.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// The adapter is detached before the binding is dropped, so packsAdapter, which outlives
		// the view, stops referring to the old RecyclerView.
		binding?.packs?.adapter = null
		binding = null
		fullScreenErrorPresenter.hide()
	}

	override fun onResume() {
		super.onResume()
		val screen = AnalyticsScreen.APP_STICKERS_INSTALLED
		val event = i_2.a(screen, "screen", "ui_screen_shown", 0, 2, null)
		event.putString("name", screen.screenName)
		screen.screenType?.let { event.putString("type", it) }
		analytics.onEvent(event)
		(mainAppToolbar as MainAppActivity).showMainNavigation()
	}

	override fun onStart() {
		super.onStart()

		viewModel = ViewModelProvider(this, viewModelFactory).get(StickerPacksListViewModel::class.java)
		// The callback is replaced on every start and cleared in onStop, so packs reach the screen
		// only while it is started.
		viewModel.onPacksLoaded = { packs ->
			val b = binding
			when {
				packs.isEmpty() -> {
					if (b != null) {
						b.packs.isVisible = false
						b.title.isVisible = false

						// If the drawable cannot be loaded, no empty-state view is shown.
						ContextCompat.getDrawable(requireContext(), R.drawable.mocha_ma_empty_graphic_stickers_type_icon)?.let { drawable ->
							fullScreenErrorPresenter.showError(
								(b.root as ViewGroup), drawable, R.string.main_app_stickers_list_loading_unavailable_installed_title, null
							)
						}
					}
				}
				else -> {
					if (packs.isEmpty()) {
						if (b != null) {
							b.packs.isVisible = false
							b.title.isVisible = false
							fullScreenErrorPresenter.showDefaultError(b.root as ViewGroup)
						}
					} else if (b != null) {
						val recyclerView = b.packs
						b.title.isVisible = true
						fullScreenErrorPresenter.hide()
						recyclerView.isVisible = true

						// Only the first load swaps out the PlaceholderAdapter; later loads reuse
						// packsAdapter.
						if (recyclerView.adapter !is PackListAdapter) {
							recyclerView.adapter = packsAdapter
						}
						packsAdapter.placeholderCount = 0
						packsAdapter.notifyDataSetChanged()

						// Items are replaced wholesale and the list is fully rebound. Stable ids
						// keyed on the pack id let rows be matched across reloads.
						packsAdapter.items.clear()
						packsAdapter.items.addAll(packs)
						packsAdapter.notifyDataSetChanged()
					}
				}
			}
		}
		viewModel.packsLoaded = true
		viewModel.loadInstalledPacks()

		// Attach packDownloadStateListener to monitor/update information from download messages sent by StickerPackDownloadService
		val packDownloadStateListener = this.viewModel
		val packDownloadProgressReceiver = ProgressReceiver(StickerPackDownloadStateListener(packDownloadStateListener))
		val localBroadcastManager = LocalBroadcastManager.getInstance(packDownloadStateListener.context)
		// The service's shared static field holds only one receiver. Any earlier receiver is
		// unregistered before the new one is registered and stored.
		StickerPackDownloadService.progressReceiver?.let { localBroadcastManager.unregisterReceiver(it) }
		localBroadcastManager.registerReceiver(packDownloadProgressReceiver, IntentFilter("StickerPackDownloadService.status"))
		StickerPackDownloadService.progressReceiver = packDownloadProgressReceiver
		// The ResendStatus action asks the service to broadcast its status again, which reaches
		// the receiver just registered.
		packDownloadStateListener.context.startService(Intent(packDownloadStateListener.context, StickerPackDownloadService::class.java).apply {
			putExtra("action", StickerPackDownloadService.Action.ResendStatus)
		})
	}

	override fun onStop() {
		super.onStop()
		// Dropping the callback keeps loads that finish after stop from touching this fragment's
		// views.
		viewModel.onPacksLoaded = null
		viewModel.packsLoaded = false
		// Unattach packDownloadStateListener from messages sent by StickerPackDownloadService
		val packDownloadStateListener = this.viewModel
		StickerPackDownloadService.progressReceiver?.let {
			LocalBroadcastManager.getInstance(packDownloadStateListener.context).unregisterReceiver(it)
		}

		// Clearing the static field leaves the next onStart nothing stale to unregister.
		StickerPackDownloadService.progressReceiver = null
	}

	companion object {
		const val INITIAL_STATE = 0
	}
}
