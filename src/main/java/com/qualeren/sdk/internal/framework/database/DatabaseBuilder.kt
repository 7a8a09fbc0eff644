package com.qualeren.sdk.internal.framework.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.qualeren.sdk.internal.framework.data.PreferenceStore
import com.qualeren.sdk.internal.framework.database.sql.SqlBuilder
import com.qualeren.sdk.internal.framework.database.sql.SqlQueryHelper
import com.qualeren.sdk.internal.framework.database.sql.TableQuery
import com.qualeren.sdk.internal.framework.database.stemming.Stemmer
import io.requery.android.database.sqlite.RequerySQLiteOpenHelperFactory

/**
 * Prepares the Room builder for the SDK database at databasePath: opened through requery's SQLite
 * with the extensions of DatabaseConfigurationOptions, upgraded by DatabaseMigrations, and given
 * its full text search tables when the file is first created.
 */
internal class DatabaseBuilder(
    private val context: Context,
    private val preferenceStore: PreferenceStore,
    private val sqlBuilder: SqlBuilder,
    private val sqlQueryHelper: SqlQueryHelper,
    private val stemmer: Stemmer,
    private val databasePath: String,
    private val configure: ((RoomDatabase.Builder<Database>) -> Unit)?,
) {

    fun builder(): RoomDatabase.Builder<Database> {
        val builder = Room.databaseBuilder(context, Database::class.java, databasePath)
            .openHelperFactory(RequerySQLiteOpenHelperFactory(listOf(DatabaseConfigurationOptions(databasePath))))
            .addMigrations(*DatabaseMigrations.migrations)
            .addCallback(object : RoomDatabase.Callback() {
                override fun onCreate(db: SupportSQLiteDatabase) {
                    // The columns the search code queries, in the order it gives their weights.
                    val tables = listOf(
                        TableQuery("brands", stemmer.definition(), arrayOf("title", "description", "root_domain", "search_terms", "hashtags", "keywords")),
                        TableQuery("products", stemmer.definition(), arrayOf("name", "short_name", "sector", "root_domain", "keywords")),
                        TableQuery("vibes", stemmer.definition(), arrayOf("name", "keywords")),
                        TableQuery("suggestions", stemmer.definition(), arrayOf("uid")),
                    )
                    for (table in tables) {
                        sqlQueryHelper.execute(db, sqlBuilder.createStatements(table))
                    }
                    // A new database file holds no content, so stored sync positions are dropped
                    // and the next sync fetches everything.
                    preferenceStore.clearAll()
                }
            })
        configure?.invoke(builder)
        return builder
    }
}
