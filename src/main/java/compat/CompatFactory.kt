/*
 * b() returns b_2 when the SDK level read through reflection is below 24, and wg.a_2 otherwise.
 */
package compat

import vg.b_2
import vg.c_2

open class CompatFactory : ng.a_2() {
    override fun b(): c_2 =
        if (SdkVersion.sdkInt?.let { it < 24 } == true)
            b_2()
        else
            wg.a_2()

    object SdkVersion {
        // Null on any failure or non-positive value, and null selects wg.a_2.
        val sdkInt: Int? = try {
            Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT")
                .get(null) as? Int
        } catch (err: Throwable) {
            null
        }?.takeIf { it > 0 }
    }
}
