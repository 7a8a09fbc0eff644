// Stands for kotlin.random.FallbackThreadLocalRandom (renamed in the code): hands on to Random.Default.
package vg

import kotlin.random.Random

class b_2 : c_2() {
    override fun nextBits(bitCount: Int): Int = Random.nextBits(bitCount)
}
