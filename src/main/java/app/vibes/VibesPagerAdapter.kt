/*
 * Fills a list with an effectively endless run of empty cells, each one column wide and as tall as
 * the parent, showing only the error bar drawable as background.
 */
package app.vibes

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.search.SearchDrawableProvider
import com.calsara.keemojikeyboard.keyboard.R
import kotlin.math.round

internal class VibesPagerAdapter(private val vibesStyles: SearchDrawableProvider, private val columns: Int): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    class VibeItemHolder(view: View): RecyclerView.ViewHolder(view)
    class VibesStylesHolder(val styles: SearchDrawableProvider)
    private var itemWidth = 0
    /**
     * Integer.MAX_VALUE lets the list scroll as if it had no end, which works because no item
     * needs data.
     */
    override fun getItemCount(): Int = Integer.MAX_VALUE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (itemWidth == 0) {
            // Computed once per attachment and rounded: a 1000px parent with 3 columns gives 333.
            itemWidth = round(parent.width.toFloat() / columns).toInt()
        }
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.mocha_vibes_vibe, parent, false)
        view.layoutParams = ViewGroup.LayoutParams(itemWidth, parent.height)
        view.background = this.vibesStyles.getErrorBarDrawable()
        return VibeItemHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // items carry no data; the background set on creation is all they show
    }
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        itemWidth = 0 // recomputed from the next parent's width
    }
}
