package ime

import app.collections.SignalSource
import com.qualeren.keyboard.framework.MochaIME
import signals.Serializer
import signals.SignalHandle
import signals.Signals

object ImeProvider : Serializer {
    var mochaIme: MochaIME? = null

    /**
     * Returns the signal source's current value; SwitchStyler returns its base value instead.
     */
    override fun get(): Any? {
        // Read for its class initialisation; the value itself is unused.
        val handle: SignalHandle = Signals.handle
        return SignalSource.instance.get()
            .currentValue()
    }
}
