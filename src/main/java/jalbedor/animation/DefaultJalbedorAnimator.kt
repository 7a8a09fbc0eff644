package jalbedor.animation

import android.animation.Animator

/** Keeps the animators started for one list item, so they can be stopped together. */
open class DefaultJalbedorAnimator {
    val animators = mutableListOf<Animator>()

    fun cancelAll() {
        animators.forEach { it.cancel() }
        animators.clear()
    }
}

typealias AltJalbedorAnimator = DefaultJalbedorAnimator

typealias ReverseJalbedorAnimator = DefaultJalbedorAnimator

/** A list item holder whose running animations are stopped when it is recycled. */
interface AnimatableViewHolder {
    fun cancelAll()
}
