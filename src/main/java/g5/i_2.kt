package g5

import android.view.View

/**
 * Adds attributes of a tapped view to the RUM action it starts.
 */
interface i_2 {
    fun a(view: View, attributes: MutableMap<String, Any?>)
}
