package tb

import ntp.NtpSyncer

/**
 * An NtpSyncer that can also sync on its own thread (b).
 */
interface h_2 : NtpSyncer {
    fun b()
}
