/*
 * Exposes a BufferedReader's lines lazily as a Sequence; hasNext reads and caches one line ahead,
 * and the done flag stops further reads once readLine returns null. All iterators share the
 * reader, so lines consumed by one are gone for the next.
 */
package fileio

import java.io.BufferedReader

class LineSequence(private val reader: BufferedReader): Sequence<String> {
    override fun iterator(): Iterator<String> = object: Iterator<String> {
        private var nextValue: String? = null
        private var done = false

        override fun hasNext(): Boolean {
            if (nextValue == null && !done) {
                nextValue = reader.readLine()
                if (nextValue == null) done = true
            }
            return nextValue != null
        }

        override fun next(): String {
            if (!hasNext()) {
                throw NoSuchElementException()
            }
            val answer = nextValue
            nextValue = null
            return answer!!
        }
    }
}
