// Stands for kotlin.internal.PlatformImplementations (renamed in the code): the platform random.
package ng

import vg.b_2
import vg.c_2

open class a_2 {
    /** defaultPlatformRandom */
    open fun b(): c_2 = b_2()
}
