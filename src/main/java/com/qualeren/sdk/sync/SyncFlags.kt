/*
 * Holds one read-only enabled flag, fixed to true.
 */
package com.qualeren.sdk.sync

class SyncFlags {
    val enabled: Boolean = true
}
