/*
 * Supplies exactly one full-size placeholder image view with loading shown. Its drawable is a
 * ColorDrawable of the theme placeholder color, and the view carries no data, so nothing changes
 * per position.
 */
package app.home2

import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.utils.ThemeUtils
import com.qualeren.keyboard.utils.PlaceholderImageView

class LoadingPlaceholderAdapter : RecyclerView.Adapter<ViewHolder>() {
    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder = LoadingViewHolder(
        PlaceholderImageView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            // The placeholder is set once when the view is created, which is why binding has
            // nothing to do.
            showPlaceholder(drawable = ColorDrawable(ThemeUtils.placeholderColor(parent.context)), shouldShowLoading = true)
        }
    )

    /**
     * This is empty because the single row has no data to bind.
     */
    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
    }

    internal class LoadingViewHolder(loadingView: PlaceholderImageView) : ViewHolder(loadingView)
}
