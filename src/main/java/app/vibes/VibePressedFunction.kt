package app.vibes

import app.vibes3.KeyboardView2

/**
 * Lets the receiver's setItems be passed where a (VibeView)->Unit is expected.
 */
class VibePressedFunction(private val receiver: KeyboardView2<VibeView>) : (VibeView)->Unit {
    override fun invoke(p1: VibeView) {
        receiver.setItems(p1)
    }

}
