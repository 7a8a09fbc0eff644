// Stands for kotlin.random.jdk8.PlatformThreadLocalRandom (renamed in the code): hands on to
// ThreadLocalRandom.
package wg

import java.util.concurrent.ThreadLocalRandom
import kotlin.random.asKotlinRandom

class a_2 : vg.c_2() {
    override fun nextBits(bitCount: Int): Int = ThreadLocalRandom.current().asKotlinRandom().nextBits(bitCount)
}
