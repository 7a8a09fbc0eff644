/*
 * Predicate that keeps only PlaceholderImageView children when scanning a pack row's container.
 */
package app.stickers

import android.view.View
import com.qualeren.keyboard.utils.PlaceholderImageView

object PlaceholderFilter : (View) -> Boolean {
	override fun invoke(view: View): Boolean {
		return view is PlaceholderImageView
	}
}
