/*
 * Turns adapter change, insert, remove and restoration-policy callbacks into one call to the given
 * function. Positions, counts and payloads are dropped, so the listener can't tell which items
 * changed.
 */
package text

import androidx.recyclerview.widget.RecyclerView

public class ChangeNotifier(private val onChange: () -> Unit) : RecyclerView.AdapterDataObserver() {
    override fun onChanged() = onChange()
    override fun onStateRestorationPolicyChanged() = onChange()
    override fun onItemRangeChanged(start: Int, count: Int, payload: Any?) = onChange()
    override fun onItemRangeChanged(start: Int, count: Int) = onChange()
    override fun onItemRangeInserted(start: Int, count: Int) = onChange()
    override fun onItemRangeRemoved(start: Int, count: Int) = onChange()
}
