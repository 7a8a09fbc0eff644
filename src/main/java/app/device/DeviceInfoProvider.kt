/*
 * Exposes an optional build id and two device checks returning nothing.
 */
package app.device

interface DeviceInfoProvider {
    val buildId: String?

    fun checkModel()

    fun checkRelease()
}
