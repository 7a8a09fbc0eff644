package ime

import activation2.PendingCallbackHolder
import com.qualeren.sdk.events.internal.track.CollectionUtils2
import lists.ListHolder

interface ReadyCallbacks {
    fun whenReady(callback: () -> Unit)

    companion object {
        // Created once, on first use of the companion, from PendingCallbackHolder.items.
        val items = ListHolder(CollectionUtils2.toList(PendingCallbackHolder.items))
    }
}
