/*
 * Stores the latest whenReady callback, overwriting any earlier one, null included.
 */
package activation2

import ime.ReadyCallbacks

internal object PendingCallbackHolder : ReadyCallbacks {
    var callback: (() -> Unit)? = null

    override fun whenReady(callback: (() -> Unit)?) {
        this.callback = callback
    }
}
