package com.qualeren.sdk.internal.framework.database

import com.qualeren.sdk.internal.assertNotMainThread
import com.qualeren.sdk.ml.MlSdkDatabase

/**
 * Builds the database lazily and only hands it out away from the main thread
 */
internal class DatabaseHolder(databaseBuilder: DatabaseBuilder) : MlSdkDatabase {

    /**
     * The database is built on the first getDatabase call. Kotlin's default lazy is synchronized,
     * so concurrent callers get one instance.
     */
    private val lazyDatabase: Lazy<Database> = lazy { databaseBuilder.builder().build() }

    fun getDatabase(): Database {
        // This check runs on every call, even after the database is built.
        assertNotMainThread()
        return lazyDatabase.value
    }

    /** The same database for callers that read it as a property. */
    val database: Database
        @JvmName("database") get() = getDatabase()

    /** This holder as the database handed to the ML SDK. */
    fun asMlDataRepository(): MlSdkDatabase = this
}
