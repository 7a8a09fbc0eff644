/*
 * Holds a single NtpResult.Sample that can be saved, cleared or read back, where the read may give
 * null.
 */
package ntp

interface OffsetCache {
    fun save(sample: NtpResult.Sample)
    fun clear()
    fun get(): NtpResult.Sample?
}
