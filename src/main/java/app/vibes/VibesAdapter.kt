/*
 * Lays out vibe previews in equal-width grid columns, sets each cell's height from the item's
 * aspect ratio and loads its preview image. The column width is computed on the first
 * onCreateViewHolder, cached, and cleared on detach. Each bound view carries its VibeView as a tag
 * so the click listeners can recover the model.
 */
package app.vibes

import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.home2.ToolbarClickListener
import app.search.PulseAnimationFactory
import app.search.SearchDrawableProvider
import com.calsara.keemojikeyboard.keyboard.R
import com.qualeren.keyboard.utils.PlaceholderImageView
import vibes.BaseVibesAdapter

class VibesAdapter(val onClickAnimator: PulseAnimationFactory,
                   val onClick: (VibeView) -> Unit, val onLongClick: (VibeView) -> Unit,
                   val styles: SearchDrawableProvider, val spanCount: Int) : BaseVibesAdapter<VibeView, RecyclerView.ViewHolder>() {

  class AdapterFactory(private val onClickAnimator: PulseAnimationFactory,
                       private val styles: SearchDrawableProvider
  ) {

    /**
     * Keeps the shared animator and drawables and pairs them with per-screen callbacks and span
     * count.
     */
    fun create(onClick: (VibeView) -> Unit, onLongClick: (VibeView) -> Unit,
               spanCount: Int) =
      VibesAdapter(onClickAnimator,
        onClick,
        onLongClick, styles, spanCount)

  }

  private var columnWidth = 0

  override fun getItemCount(): Int {
    return items.size
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val model = items[position] as VibeView
    val viewHolder = holder as VibeViewHolder
    
    viewHolder.itemView.tag = model
    // Height follows the item's ratio, so a 320px column with widthHeightRatio 1.6 gives 200px.
    viewHolder.itemView.layoutParams.height = (columnWidth / model.widthHeightRatio).toInt()
    PlaceholderImageView.loadImageFitXy(viewHolder.placeholder, styles.getErrorBarDrawable(),
      model.previewFormat.url)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

    // Computed once and reused until detach; for example, parent width 1000 with 20px padding on
    // each side and 3 spans gives rint(320.0) = 320.
    if (columnWidth == 0) {
      // Column width is the parent's inner width split across the span count
      columnWidth = Math.rint(((parent.width.toFloat() - parent.paddingLeft - parent.paddingRight) / spanCount).toDouble()).toFloat().toInt()
    }
    
    val view = LayoutInflater.from(parent.context).inflate(R.layout.mocha_vibes_vibe, parent, false)
    // This height is only a placeholder, because onBindViewHolder overwrites it for each item.
    view.layoutParams = ViewGroup.LayoutParams(columnWidth, ViewGroup.LayoutParams.MATCH_PARENT)
    return VibeViewHolder(view)
  }

  override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
    val animator = (holder as VibeViewHolder).animator
    // Stops a running pulse so it doesn't keep animating a holder that is about to be reused.
    if (animator.isRunning) animator.end()
  }

  override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
    // Makes the next onCreateViewHolder measure again against whatever parent it attaches to next.
    columnWidth = 0
  }

  inner class VibeViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    internal val placeholder: PlaceholderImageView = view.findViewById(R.id.placeholder)

    val animator: ValueAnimator = onClickAnimator.createPulseAnimator(placeholder) as ValueAnimator

    init {
      view.setOnClickListener(ToolbarClickListener(this, this@VibesAdapter, 2))
      view.setOnLongClickListener(VibeLongClickListener(this@VibesAdapter))

      // Setting the listeners marks the view clickable, and these flags switch that back off, so
      // touches alone won't fire them until clicking is enabled again.
      view.isClickable = false
      view.isLongClickable = false

      placeholder.image.adjustViewBounds = true
      placeholder.image.scaleType = ImageView.ScaleType.FIT_XY
    }
  }

  companion object {
    const val defaultViewType: Int = 0
  }
}
