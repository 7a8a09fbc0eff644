// Stands for kotlin.random.Random (renamed in the code).
package vg

import kotlin.random.Random

abstract class c_2 : Random() {
    /** nextInt() */
    fun a(): Int = nextInt()

    companion object {
        /** Random.Default */
        @JvmField
        val t: c_2 = b_2()
    }
}
