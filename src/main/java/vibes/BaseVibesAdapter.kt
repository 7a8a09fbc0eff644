/*
 * Base for RecyclerView adapters that keep their rows in a mutable items list.
 */
package vibes

import androidx.recyclerview.widget.RecyclerView

abstract class BaseVibesAdapter<V, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    val items: ArrayList<in V> = ArrayList()
}
