package com.qualeren.sdk.sync

import com.qualeren.sdk.MochaSdkException
import com.qualeren.sdk.internal.framework.data.ClientConfigRepository
import com.qualeren.sdk.internal.framework.data.SyncDataType
import com.qualeren.sdk.internal.framework.database.Database
import com.qualeren.sdk.internal.framework.database.DatabaseHolder
import com.qualeren.sdk.sync.api.ObjectStoreApi
import com.qualeren.sdk.sync.di.SyncFactory
import ie.Moshi
import holders.ItemHolder
import java.io.IOException
import javax.inject.Inject
import variant.TestVariant

/**
 * Brings one data type's table up to the object store's head ref, one diff page per transaction
 * (see [DiffSyncRunnable]). [syncDisabled] is the worker's initial-sync flag, reported back in the
 * result.
 */
internal abstract class DataSync<T>(
    @JvmField val campaignId: SyncDataType,
    @JvmField val apiClass: Class<out T>,
    private val syncDisabled: Boolean,
    cancelSignal: () -> Boolean,
) : CancellableSyncTask(cancelSignal) {

    @Inject
    lateinit var syncHelperFactory: SyncFactory

    @Inject
    lateinit var syncLog: SyncLog

    @Inject
    lateinit var syncApi: ObjectStoreApi

    @Inject
    lateinit var clientConfigLoader: ClientConfigRepository

    @Inject
    lateinit var databaseProxy: DatabaseHolder

    @Inject
    lateinit var testVariant: TestVariant

    lateinit var helper: SyncCore

    private lateinit var moshi: Moshi

    fun setMoshi(moshi: ie.f0_2) {
        this.moshi = Moshi(moshi.real)
    }

    fun getMoshi(): Moshi = moshi

    abstract fun insertData(database: Database, data: List<T>)

    abstract fun replaceData(database: Database, data: List<T>)

    abstract fun deleteByKeys(database: Database, data: List<String>)

    abstract fun clearData(database: Database)

    /** Runs after the table has been brought up to date. */
    open fun onSyncComplete(database: Database) {}

    /**
     * Without a stored position, or when the config's data version changed, the table is emptied
     * and the diffs are applied from the config's start ref.
     */
    override fun execute(): SyncObserver {
        helper = syncHelperFactory.create(campaignId)
        val syncConfig = clientConfigLoader.getConfig().syncConfig
        val headRef = helper.fetchRemoteRef(testVariant.key)
            ?: throw MochaSdkException("No head ref for $campaignId")
        val preference = helper.getSyncPreference()
        val database = databaseProxy.getDatabase()
        var currentRef = preference?.currentRef?.takeIf { preference.dataVersion == syncConfig.dataVersion }
        if (currentRef == null) {
            database.runInTransaction { clearData(database) }
            currentRef = syncConfig.startRef ?: throw MochaSdkException("No start ref for $campaignId")
        }
        while (currentRef != headRef) {
            if (isCancelled) return SyncCancelled(campaignId)
            try {
                database.runInTransaction(DiffSyncRunnable(this, currentRef, headRef, ItemHolder()))
            } catch (e: IOException) {
                if (isCancelled) return SyncCancelled(campaignId)
                throw e
            }
            // A page without a new hash leaves the stored ref where it was, which ends the run.
            val nextRef = helper.getSyncPreference()?.currentRef
            if (nextRef == null || nextRef == currentRef) break
            currentRef = nextRef
        }
        onSyncComplete(database)
        return SyncSucceeded(campaignId, syncDisabled, currentRef == headRef)
    }
}
