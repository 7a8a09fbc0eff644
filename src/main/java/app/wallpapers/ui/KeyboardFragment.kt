/*
 * Shows the wallpapers page as a two-column grid of thumbnails built in code, driven by a Moxy
 * presenter through the WallpapersView calls. showWallpapers installs a new adapter over the given
 * list, and a tap on a cell asks the presenter to select that wallpaper. openWallpaperScreen
 * replaces the current screen with WallpaperFragment. The list reference exists only between
 * onCreateView and onDestroyView, so view calls outside that span do nothing. Both injected fields
 * must be set before the presenter or an error call is used.
 */
package app.wallpapers.ui

import activation.ActivationContract
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.replace
import app.wallpaper.WallpaperFragment
import com.bumptech.glide.Glide
import com.calsara.keemojikeyboard.keyboard.R
import com.calsara.keyboard.features.mainApp.themes.wallpapers.wallpapers.WallpapersContract
import errorview.FullScreenErrorPresenter
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import wallpapers.Wallpaper

/**
 * The Wallpapers page of the themes tab: a grid of thumbnails; a tap opens the wallpaper screen.
 */
class KeyboardFragment : MvpAppCompatFragment(), WallpapersView, ActivationContract {

    lateinit var themeComponentProvider: ThemeComponentProvider

    lateinit var fullScreenErrorPresenter: FullScreenErrorPresenter

    /**
     * The presenter is taken from themeComponentProvider and cast to WallpapersContract.Presenter.
     */
    private val presenter by moxyPresenter { themeComponentProvider.get() as WallpapersContract.Presenter }

    private var list: RecyclerView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = RecyclerView(inflater.context).apply {
        layoutManager = GridLayoutManager(context, 2)
        // Kept so that later view calls can reach the grid. It is cleared in onDestroyView so the
        // fragment does not hold a destroyed view.
        list = this
    }

    override fun onDestroyView() {
        super.onDestroyView()
        list = null
    }

    override fun showWallpapers(wallpapers: List<Wallpaper>) {
        // Hides any error shown earlier before the new list appears.
        fullScreenErrorPresenter.hideError()
        list?.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = wallpapers.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(ImageView(parent.context).apply {
                    adjustViewBounds = true
                    scaleType = ImageView.ScaleType.CENTER_CROP
                }) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val image = holder.itemView as ImageView
                Glide.with(image).load(wallpapers[position].thumbnailUrl).into(image)
                // The listener captures the position at bind time. Recycled cells are bound again,
                // so each cell selects the wallpaper it currently shows.
                image.setOnClickListener { presenter.selectWallpaper(wallpapers[position]) }
            }
        }
    }

    override fun openWallpaperScreen(wallpaper: Wallpaper) {
        // WallpaperFragment reads the url under this key.
        requireActivity().supportFragmentManager.replace(WallpaperFragment().apply {
            arguments = Bundle().apply { putString("wallpaper_url", wallpaper.imageUrl) }
        })
    }

    override fun showNoConnectionError() {
        // Laid over the page that holds the list (the list lays out only its own cells).
        val page = list?.parent as? ViewGroup ?: return
        fullScreenErrorPresenter.showError(page, ContextCompat.getDrawable(page.context, R.drawable.mocha_kb_error_connection_type_icon), R.string.no_connection, null)
    }

    override fun showNoContentError() {
        // Unlike the connection error, this one is shown on the list itself, and only while the
        // view exists.
        fullScreenErrorPresenter.showError(list ?: return)
    }
}
