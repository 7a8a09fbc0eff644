/*
 * Calls c() on storageManager once during construction; emptyItems holds u_2.
 */
package storage

import gg.u_2
import storage.a_2
import vi.m_2

class EmptyStore(
    storageManager: m_2
) : a_2 {
    val emptyItems: Iterable<Any> = u_2

    init {
        storageManager.c()
    }
}
