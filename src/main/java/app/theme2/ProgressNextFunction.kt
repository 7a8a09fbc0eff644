/*
 * Forwards each progress value to the wrapped emitter's onNext.
 */
package app.theme2

import reactive.Emitter

private class ProgressNextFunction(
    private val target: Emitter<Float>,
) : (Float) -> Unit {
    override fun invoke(progress: Float) {
        target.onNext(progress)
    }
}
