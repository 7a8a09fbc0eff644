package s3

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.Response
import okio.BufferedSink
import okio.GzipSink
import okio.buffer

/**
 * Compresses request bodies with gzip, unless the request has no body or already names its
 * encoding.
 */
class e_2 : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val body = request.body
        if (body == null || request.header("Content-Encoding") != null) {
            return chain.proceed(request)
        }
        val compressed = request.newBuilder()
            .header("Content-Encoding", "gzip")
            .method(request.method, gzip(body))
            .build()
        return chain.proceed(compressed)
    }

    private fun gzip(body: RequestBody): RequestBody {
        return object : RequestBody() {
            override fun contentType(): MediaType? = body.contentType()

            // The compressed length is not known in advance.
            override fun contentLength(): Long = -1

            override fun writeTo(sink: BufferedSink) {
                val gzipSink = GzipSink(sink).buffer()
                body.writeTo(gzipSink)
                gzipSink.close()
            }
        }
    }
}
