package r3

import android.content.Context

/**
 * What happens when the app's process moves between foreground and background: going to the
 * background, the kept data is sent at once when the network allows.
 */
class a_2(
    private val networkInfoProvider: t3.d_2,
    context: Context,
) {
    private val contextReference = java.lang.ref.WeakReference(context)

    fun b() {
        if (contextReference.get() == null) {
            return
        }
        if (networkInfoProvider.a().a != t3.NetworkInfo.NOT_CONNECTED) {
            n3.a_2.a.flush()
        }
    }
}
