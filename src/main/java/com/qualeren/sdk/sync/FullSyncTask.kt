/*
 * Runs a full sync for one data type. It builds a SyncCore for dataType, fetches the remote ref
 * for the test variant key, asks the object store for that ref's diff URL and passes the URL and
 * ref to the subclass's applyDiff. Afterwards it tracks a database upgrade event from the stored
 * sync preference, if there is one, and reports success.
 */
package com.qualeren.sdk.sync

import com.qualeren.sdk.MochaSdkException
import com.qualeren.sdk.events.SdkDatabaseUpgradeEvent
import com.qualeren.sdk.internal.framework.data.SyncDataType
import com.qualeren.sdk.sync.api.ObjectStoreApi
import com.qualeren.sdk.sync.di.SyncFactory
import javax.inject.Inject
import variant.TestVariant

internal abstract class FullSyncTask(
    val dataType: SyncDataType,
    cancelSignal: () -> Boolean,
) : CancellableSyncTask(cancelSignal) {

    @Inject
    lateinit var syncHelperFactory: SyncFactory

    @Inject
    lateinit var syncLog: SyncLog

    @Inject
    lateinit var syncDiffApi: ObjectStoreApi

    @Inject
    lateinit var testVariant: TestVariant

    lateinit var helper: SyncCore

    abstract fun applyDiff(url: String, ref: String)

    final override fun execute(): SyncObserver {
        helper = syncHelperFactory.create(dataType)

        syncLog.debug("Perform full sync")

        val remoteRef = helper.fetchRemoteRef(testVariant.key)

        // A null ref, response body or url makes the chain yield null and raises
        // MochaSdkException. applyDiff returns Unit, so the chain stays non-null only when the
        // diff was actually applied.
        remoteRef?.let { ref ->
            syncDiffApi
                .fetchObject(ref)
                .execute()
                .body()?.url
                ?.let { diffUrl -> applyDiff(diffUrl, ref) }
        } ?: throw MochaSdkException("Http error performing full sync for ${javaClass.simpleName}")

        helper.getSyncPreference()?.let { pref ->
            SdkDatabaseUpgradeEvent(
                pref.key,
                null,
                pref.dataId,
            ).let {
                androidx.navigation.u_2.e().trackEvent(it)
            }
        }

        return SyncSucceeded(dataType, null, null)
    }
}
