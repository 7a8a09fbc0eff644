package tb

import app.time.TimeSource
import java.net.DatagramSocket
import java.nio.ByteBuffer
import ntp.DatagramFactory
import ntp.HostResolver
import ntp.NtpResult

/**
 * An SNTP client (RFC 4330): asks one server for its time and works out the offset of the server
 * clock from the local clock.
 */
class e_2(
    private val localClock: TimeSource,
    private val hostResolver: HostResolver,
    private val datagramFactory: DatagramFactory,
) {
    /**
     * Asks host, waiting at most timeoutMs; throws when the server cannot be reached or its answer
     * is unusable.
     */
    fun a(host: String, timeoutMs: Long): NtpResult.Sample {
        val address = hostResolver.resolve(host)
        var socket: DatagramSocket? = null
        try {
            socket = datagramFactory.createSocket()
            socket.soTimeout = timeoutMs.toInt()
            val buffer = ByteArray(PACKET_SIZE)
            // Leap indicator 0, version 3, mode 3 (client)
            buffer[0] = (3 shl 3 or 3).toByte()
            val requestTime = localClock.posixTimeMs
            val requestTicks = localClock.monotonicMs
            writeTimestamp(buffer, TRANSMIT_OFFSET, requestTime)
            socket.send(datagramFactory.createRequestPacket(buffer, address))
            val answer = ByteArray(PACKET_SIZE)
            socket.receive(datagramFactory.createReceivePacket(answer))
            val responseTicks = localClock.monotonicMs
            val responseTime = requestTime + (responseTicks - requestTicks)

            val leap = (answer[0].toInt() shr 6) and 3
            val mode = answer[0].toInt() and 7
            val stratum = answer[1].toInt() and 0xff
            val receiveTime = readTimestamp(answer, RECEIVE_OFFSET)
            val transmitTime = readTimestamp(answer, TRANSMIT_OFFSET)
            if (leap == 3 || (mode != 4 && mode != 5) || stratum < 1 || stratum > 15 ||
                answer.copyOfRange(TRANSMIT_OFFSET, TRANSMIT_OFFSET + 8).all { it == 0.toByte() }
            ) {
                throw IllegalStateException("Untrusted NTP answer from $host")
            }
            // The server echoes the request's transmit time as its originate time
            if (!answer.copyOfRange(ORIGINATE_OFFSET, ORIGINATE_OFFSET + 8).contentEquals(buffer.copyOfRange(TRANSMIT_OFFSET, TRANSMIT_OFFSET + 8))) {
                throw IllegalStateException("NTP answer from $host does not match the request")
            }
            val offsetMs = ((receiveTime - requestTime) + (transmitTime - responseTime)) / 2
            return NtpResult.Sample(responseTime + offsetMs, responseTicks, offsetMs, localClock)
        } finally {
            socket?.close()
        }
    }

    private fun readTimestamp(buffer: ByteArray, offset: Int): Long {
        val data = ByteBuffer.wrap(buffer, offset, 8)
        val seconds = data.int.toLong() and 0xffffffffL
        val fraction = data.int.toLong() and 0xffffffffL
        // Seconds before the Unix epoch are ignored, as the answer cannot be from then.
        return (seconds - OFFSET_1900_TO_1970) * 1000 + fraction * 1000 / 0x100000000L
    }

    private fun writeTimestamp(buffer: ByteArray, offset: Int, timeMs: Long) {
        val seconds = timeMs / 1000 + OFFSET_1900_TO_1970
        val fraction = (timeMs % 1000) * 0x100000000L / 1000
        ByteBuffer.wrap(buffer, offset, 8).putInt(seconds.toInt()).putInt(fraction.toInt())
    }

    private companion object {
        const val PACKET_SIZE = 48
        const val ORIGINATE_OFFSET = 24
        const val RECEIVE_OFFSET = 32
        const val TRANSMIT_OFFSET = 40

        /** Seconds from 1900 (NTP's epoch) to 1970. */
        const val OFFSET_1900_TO_1970 = (365L * 70 + 17) * 24 * 60 * 60
    }
}
