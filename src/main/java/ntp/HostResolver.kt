/*
 * Maps a host name to an address, throwing UnknownHostException when it cannot be resolved.
 */
package ntp

import java.net.InetAddress
import java.net.UnknownHostException

interface HostResolver {
    @Throws(UnknownHostException::class)
    fun resolve(host: String): InetAddress
}
