/*
 * Exposes job as a d_2 whose cancel() calls job.cancel().
 */
package jobs

import ij.b1_2
import lf.d_2

internal class JobCanceller(
    private val job: b1_2
) : d_2 {
    override fun cancel() {
        job.cancel()
    }
}
