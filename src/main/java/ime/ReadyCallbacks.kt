package ime

import activation2.PendingCallbackHolder
import lists.ListHolder

interface ReadyCallbacks {
    fun whenReady(callback: (() -> Unit)?)

    companion object {
        // Created once, on first use of the companion, holding PendingCallbackHolder.
        val defaults = ListHolder(listOf<ReadyCallbacks>(PendingCallbackHolder))
    }
}
