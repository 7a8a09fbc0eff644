/*
 * Produces plain java.net sockets and packets, with requests addressed to a fixed port.
 */
package ntp

import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.SocketException

class DefaultDatagramFactory : DatagramFactory {
    @Throws(SocketException::class)
    override fun createSocket(): DatagramSocket {
        return DatagramSocket()
    }

    // Requests go to the standard NTP port.
    override fun createRequestPacket(message: ByteArray, address: InetAddress): DatagramPacket {
        return DatagramPacket(message, message.size, address, 123)
    }

    /**
     * The packet spans the whole buffer, so the buffer's size caps how many bytes of a reply are
     * kept.
     */
    override fun createReceivePacket(buffer: ByteArray): DatagramPacket {
        return DatagramPacket(buffer, buffer.size)
    }
}
