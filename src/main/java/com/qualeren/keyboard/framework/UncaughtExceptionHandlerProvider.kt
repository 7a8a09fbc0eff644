/*
 * Installs a logging default exception handler as early as the process starts, since Android
 * creates content providers before Application.onCreate. The provider serves no data: query and
 * getType return null, insert returns null and delete and update report zero rows.
 */
package com.qualeren.keyboard.framework

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import app.keyboard.factory.UncaughtExceptionLogger

class UncaughtExceptionHandlerProvider : ContentProvider() {

    override fun onCreate(): Boolean {
        // The previous default handler is handed to the logger rather than discarded.
        Thread.setDefaultUncaughtExceptionHandler(
            UncaughtExceptionLogger(
                Thread.getDefaultUncaughtExceptionHandler()
            )
        )
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?,
    ): Cursor? {
        return null
    }

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int = 0

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<String>?,
    ): Int = 0
}
