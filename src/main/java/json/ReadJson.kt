package json

import com.squareup.moshi.JsonReader
import java.io.File
import okio.buffer
import okio.source

/**
 * Opens the file as a JSON reader, hands it to block and closes it afterwards.
 */
fun <T> readJson(file: File, block: (JsonReader) -> T): T =
    JsonReader.of(file.source().buffer()).use(block)

@JvmName("readFileJson")
fun <T> File.readJson(block: (JsonReader) -> T): T = readJson(this, block)
