/*
 * Deletes a file or directory tree bottom up, returning false if any entry still exists afterward.
 */
package fileio

import java.io.File

fun File.deleteRecursively(): Boolean {
    var res = true

    for (file in fileio.FileTreeWalk(this).iterator()) {
        if (file.delete() || !file.exists())
            continue
        else
            res = false
    }
    return res
}
