/*
 * Adds no members; it only exposes SyncUtils as an open base class.
 */
package fileio

import com.qualeren.sdk.sync.SyncUtils

open class FileSyncBase : SyncUtils() {
}
