package g5

import android.view.View

/**
 * Names the RUM action of a tapped view; with no name given (null), the view's own name is used.
 */
open class f_2 {
    open fun a(view: View): String? = null
}
