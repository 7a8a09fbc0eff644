/*
 * Creates the UDP socket and the outgoing and incoming packets, so the network side of an NTP
 * exchange can be swapped out.
 */
package ntp

import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.SocketException

interface DatagramFactory {
    @Throws(SocketException::class)
    fun createSocket(): DatagramSocket
    fun createRequestPacket(message: ByteArray, address: InetAddress): DatagramPacket
    fun createReceivePacket(buffer: ByteArray): DatagramPacket
}
