/*
 * Holds a pack's fields and lazily derives an index and a name from markers in its id.
 */
package com.qualeren.sdk

import androidx.annotation.Keep

@Keep
data class Pack(
    val id: String,
    val createdAt: Long,
    val updatedAt: Long,
    val featuredImageUrl: String?,
) {
    /**
     * The number before the first '*' is the index, so "3*Fun" gives 3. No '*', or text that isn't
     * a number, gives Int.MAX_VALUE.
     */
    val index: Int by lazy {
        val asteriskIndex = id.indexOf('*')
        asteriskIndex.takeIf { it > -1 }?.let { i ->
            val indexStr = id.substring(0, i)
            try {
                indexStr.toInt()
            } catch (e: Exception) {
                Int.MAX_VALUE
            }
        } ?: Int.MAX_VALUE
    }

    val name: String by lazy {
        // Takes the text before the first '#' and strips trailing '!', so "3*Fun!!#x" gives
        // "3*Fun". If only '!' remain, the name is empty.
        id.substringBefore('#').run {
            for (i in indices.reversed()) {
                if (this[i] != '!') {
                    return@lazy substring(0, i + 1)
                }
            }

            ""
        }
    }
}
