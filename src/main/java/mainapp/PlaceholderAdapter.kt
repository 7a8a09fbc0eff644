/*
 * Fills a RecyclerView with a fixed number of identical loading cells. Each cell is a
 * PlaceholderImageView showing the theme's placeholder colour with a loading indicator. Binding
 * does nothing, since the cells carry no data.
 */
package mainapp

import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.utils.ThemeUtils
import com.qualeren.keyboard.utils.PlaceholderImageView

/**
 * Shows itemCount loading cells, each with the given layout params, until real content replaces
 * the adapter.
 */
open class PlaceholderAdapter(private val itemLayoutParams: ViewGroup.LayoutParams?, private val itemCount: Int) : RecyclerView.Adapter<ViewHolder>() {
	override fun getItemCount(): Int = itemCount

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = object : ViewHolder(
		PlaceholderImageView(parent.context).apply {
			// Each cell gets its own copy of the params, so no two views share one object; when
			// null, no params are set here.
			itemLayoutParams?.let { layoutParams = ViewGroup.LayoutParams(it) }
			showPlaceholder(drawable = ColorDrawable(ThemeUtils.placeholderColor(parent.context)), shouldShowLoading = true)
		}
	) {}

	override fun onBindViewHolder(holder: ViewHolder, position: Int) {}
}
