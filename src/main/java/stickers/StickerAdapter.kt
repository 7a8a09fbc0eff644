/*
 * Shows one sticker image per URL in a RecyclerView. Each row inflates the sticker layout through
 * data binding, and binding loads the URL at that position into the row's image view, scaled to
 * fit, with a themed placeholder.
 */
package stickers

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.calsara.keemojikeyboard.keyboard.R
import com.qualeren.keyboard.utils.PlaceholderImageView
import app.utils.ThemeUtils
import databinding.StickerBinding

class StickerAdapter(private val stickersUrls: List<String>, context: Context) : RecyclerView.Adapter<StickerAdapter.StickerViewHolder>() {

    /**
     * Resolved once from the constructor's context and shared by every bound row.
     */
    private val placeholder = ThemeUtils.imagePlaceholder(context)

    inner class StickerViewHolder(val binding: StickerBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StickerViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false because the RecyclerView attaches the row itself.
        val binding = DataBindingUtil.inflate<StickerBinding>(inflater, R.layout.main_app_stickers_sticker, parent, false)
        return StickerViewHolder(binding)
    }

    override fun getItemCount(): Int = stickersUrls.size

    override fun onBindViewHolder(holder: StickerViewHolder, position: Int) {
        // A recycled holder is reloaded here with the URL for its new position.
        PlaceholderImageView.loadImageFitXy(holder.binding.image, placeholder, stickersUrls[position])
    }
}
