/*
 * Feeds a RecyclerView exactly one row, a TextView showing a string resource with an icon drawn
 * above the text. The icon, text and color come from the mutable fields, which are read only when
 * the row is bound, so changes show after the adapter is notified.
 */
package app.search

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.calsara.keemojikeyboard.keyboard.R

/**
 * Adapter showing a single search message: a text with an icon above it.
 */
class SearchMessageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    
    var icon: Drawable? = null
    
    /**
     * Must be set to a real string resource before binding, since setText(0) throws.
     */
    var textResId: Int = 0

    /**
     * The default 0 is fully transparent, so the text stays invisible until a color is set.
     */
    var textColor: Int = 0

    class MessageViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.mocha_vibes_search_message, parent, false)
        /**
         * The cast requires the layout's root view to be a TextView.
         */
        return MessageViewHolder(view as TextView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MessageViewHolder).textView.apply {
            setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null)
            setText(textResId)
            setTextColor(textColor)
        }
    }

    override fun getItemCount(): Int = 1
}
