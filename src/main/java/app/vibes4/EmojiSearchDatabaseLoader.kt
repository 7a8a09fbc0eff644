package app.vibes4

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import app.ui.Log2
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.max

/**
 * Copies bundled emoji search databases from assets into app storage and keeps each one open
 * read-only, keyed by name.
 */
class EmojiSearchDatabaseLoader(private val context: Context) : EmojiSearchSource {
    val openDatabases = mutableMapOf<String, SQLiteDatabase>()
    private var assetNames: Set<String>? = null

    @Throws(IOException::class)
    fun openDatabase(databaseName: String) {
        val realDatabaseName = "$databaseName.db"

        //Check if the name exists
        val names = assetNames ?: (context.assets.list("mocha_vibes_emoji_search")?.toSet() ?: setOf())
            .also { assetNames = it }

        // Unknown names return quietly instead of throwing.
        if (!names.contains(realDatabaseName)) return  //name does not exist

        val databaseDirectory = File(context.filesDir, "mocha_vibes_emoji_search")
        // The extracted file is stored without the ".db" suffix that the asset name has.
        val databasePath = File(databaseDirectory, databaseName)

        //If the database has already been extracted, just open it
        if (databasePath.exists()) {
            // A database that is already open is reused. This skip happens only when its file
            // still exists.
            if (databaseName !in openDatabases) {
                try {
                    openDatabases[databaseName] =
                        SQLiteDatabase.openDatabase(
                            databasePath.absolutePath,
                            null,
                            SQLiteDatabase.OPEN_READONLY
                        )
                } catch (e: Throwable) {
                    Log2.report(e)
                    //Opening failed - delete it and try again
                    if (databasePath.delete()) {
                        // The broken file is gone now, so this call extracts it again from assets.
                        // If the delete fails, the error is rethrown so the call cannot loop.
                        openDatabase(databaseName)
                    } else throw e
                }
            }
            return
        }

        //Make the directory if it doesn't exist
        if (!databaseDirectory.exists()) {
            databaseDirectory.mkdir()
        }

        databasePath.createNewFile()

        FileOutputStream(databasePath).use { out ->
            try {
                //Copy the asset to the unpacked directory
                context.assets.open("mocha_vibes_emoji_search/$realDatabaseName").use { input ->
                    ByteArrayOutputStream(max(1024 * 8,
                                              input.available())).let { buffer ->
                        input.copyTo(buffer)
                        out.write(buffer.toByteArray())
                    }
                }
                openDatabases[databaseName] =
                    SQLiteDatabase.openDatabase(databasePath.absolutePath,
                                                null,
                                                SQLiteDatabase.OPEN_READONLY)
            } catch (e: Throwable) {
                //If copying or opening failed, we don't want to keep the file around
                databasePath.delete()
                // The partial file was deleted, so the next call copies the asset again instead of
                // opening a broken copy.
                throw e
            }
        }
    }
}
