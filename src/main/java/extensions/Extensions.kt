package extensions

import com.qualeren.sdk.internal.framework.database.Database
import retrofit2.Call

/** Runs the call; the body of a successful response, else null. */
fun <T> Call<T>.bodyOrNull(): T? = execute().takeIf { it.isSuccessful }?.body()

/** Like [bodyOrNull], but a failed request also gives null instead of throwing. */
fun <T> Call<T>.resultOrNull(): T? = try {
    bodyOrNull()
} catch (e: Exception) {
    null
}

/** Deletes every row of [table], e.g. a full text search table Room does not know. */
internal fun Database.clearTable(table: String) {
    openHelper.writableDatabase.execSQL("DELETE FROM $table")
}
