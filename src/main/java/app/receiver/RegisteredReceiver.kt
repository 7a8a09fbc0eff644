/*
 * Wraps a BroadcastReceiver with a flag that register sets once the context has registered it.
 */
package app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import java.util.concurrent.atomic.AtomicBoolean

abstract class RegisteredReceiver : BroadcastReceiver() {
    val registered = AtomicBoolean(false)

    /**
     * The flag turns true only after registerReceiver returns, and nothing here resets it.
     */
    fun register(context: Context, filter: IntentFilter) = context.registerReceiver(this, filter)
        .also { registered.set(true) }
}
