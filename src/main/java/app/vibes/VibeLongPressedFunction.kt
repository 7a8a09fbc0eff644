package app.vibes

import app.vibes3.ModelListener

/**
 * Lets the receiver's accept be passed where a (VibeView)->Unit is expected.
 */
class VibeLongPressedFunction(private val receiver: ModelListener) : (VibeView)->Unit {
    override fun invoke(p1: VibeView) {
        receiver.accept(p1)
    }
}
