/*
 * Shows VibeView items as cards whose height fills the list and whose width follows each item's
 * width-to-height ratio. Each view carries its item in the tag, which the click listeners read to
 * report the touched vibe, and the pulse animator made for each holder is ended when that holder
 * is recycled.
 */
package app.vibes

import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.home2.VibeClickListener
import app.search.PulseAnimationFactory
import app.search.SearchDrawableProvider
import com.calsara.keemojikeyboard.keyboard.R
import com.qualeren.keyboard.utils.PlaceholderImageView
import vibes.BaseVibesAdapter

internal class VibeListAdapter(private val clickAnimator: PulseAnimationFactory, val onVibeClickListener: (VibeView)->Unit, val onVibeLongClickListener: (VibeView)->Unit, val vibesStyles: SearchDrawableProvider): BaseVibesAdapter<VibeView, RecyclerView.ViewHolder>() {
    /**
     * Only carries the animator factory and drawable provider that VibesScreenView passes into
     * this adapter's constructor.
     */
    class VibeAdapterFactory(val clickAnimator: PulseAnimationFactory, val vibesStyles: SearchDrawableProvider)
    inner class VibeViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val placeholder: PlaceholderImageView = view.findViewById(R.id.placeholder)
        val animator = clickAnimator.createPulseAnimator(placeholder) as ValueAnimator
        init {
            view.setOnClickListener(VibeClickListener(this, this@VibeListAdapter, 2))
            // Type 0 makes ViewLongClickListener hand the tagged VibeView to
            // onVibeLongClickListener.
            view.setOnLongClickListener(ViewLongClickListener(this@VibeListAdapter, 0))
            // registering the listeners makes the view clickable, so switch that off again
            view.isClickable = false
            view.isLongClickable = false
            placeholder.image.adjustViewBounds = true
            placeholder.image.scaleType = ImageView.ScaleType.FIT_XY

        }
    }
    override fun getItemCount() = items.size
    var parentHeight = 0
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val tHolder = holder as VibeViewHolder
        val item = items[position] as VibeView
        with(holder.itemView) {
            tag = item
            // Width comes from the height captured at creation, for example height 300 and ratio
            // 1.5 give 450; any fraction is truncated.
            layoutParams.width = (parentHeight * item.widthHeightRatio).toInt()
        }
        PlaceholderImageView.loadImageFitXy(tHolder.placeholder, vibesStyles.getErrorBarDrawable(), item.previewFormat.url)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // the parent height is taken only once, from the first view created
        if (parentHeight == 0) parentHeight = parent.height
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.mocha_vibes_vibe, parent, false)
        // The inflated params are replaced here; onBindViewHolder then overwrites the width, while
        // the height stays MATCH_PARENT.
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return VibeViewHolder(view)
    }
    /**
     * Ends a pulse that is still running so a reused view starts from the animator's end values;
     * returns Unit either way.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) = (holder as VibeViewHolder).animator.takeIf { it.isRunning }?.end() ?: Unit
}
