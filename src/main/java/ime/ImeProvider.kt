package ime

import app.collections.SignalSource
import com.qualeren.keyboard.framework.MochaIME
import i7.Scope as SignalHandle
import i7.Scopes as Signals
import i7.Serializer

object ImeProvider : Serializer<Any?> {
    var mochaIme: MochaIME? = null

    /**
     * Returns the signal source's current value; SwitchStyler returns its base value instead.
     */
    override fun get(): Any? {
        // Read for its class initialisation; the value itself is unused.
        val handle: SignalHandle = Signals.DEFAULT
        return SignalSource.instance.get()
            .currentValue()
    }
}
