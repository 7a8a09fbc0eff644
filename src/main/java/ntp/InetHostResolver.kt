/*
 * Resolves names with InetAddress.getByName, which also accepts literal IP addresses and may block
 * on a DNS lookup.
 */
package ntp

import java.net.InetAddress
import java.net.UnknownHostException

class InetHostResolver : HostResolver {
    @Throws(UnknownHostException::class)
    override fun resolve(host: String): InetAddress {
        return InetAddress.getByName(host)
    }
}
