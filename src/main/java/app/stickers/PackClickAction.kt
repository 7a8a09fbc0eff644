/*
 * Binds one pack to the adapter's selection callback as a no-argument action.
 */
package app.stickers

class PackClickAction(private val adapter: PackListAdapter, val item: PackView) : () -> Unit {
	override fun invoke() = adapter.onPackSelected(item)
}
