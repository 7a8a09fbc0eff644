package com.qualeren.sdk.sync

import com.qualeren.sdk.MochaSdkException
import com.qualeren.sdk.QuickLink
import com.qualeren.sdk.internal.MochaSdkInternal
import com.qualeren.sdk.internal.addDprParam
import com.qualeren.sdk.internal.framework.data.SyncDataType
import com.qualeren.sdk.internal.framework.database.DatabaseHolder
import com.qualeren.sdk.internal.framework.database.QuickLinkEntity
import com.qualeren.sdk.internal.framework.links.TrackedLinkFactory
import com.qualeren.sdk.sync.api.ClientConfigAndLinksApi
import extensions.bodyOrNull
import dg.a_2 as DataSubject
import javax.inject.Inject

/**
 * Full sync of quick links. The stored table is replaced by the fetched set, and the result is
 * then pushed to quickLinksSubject.
 */
internal class QuickLinkSync(testVariant: () -> Boolean) :
    FullSyncTask(SyncDataType.QUICK_LINKS, testVariant) {

    @Inject
    lateinit var proxy: DatabaseHolder

    @Inject
    lateinit var quickLinksSubject: DataSubject<List<QuickLink>>

    @Inject
    lateinit var linkFactory: TrackedLinkFactory

    @Inject
    lateinit var syncDataApi: ClientConfigAndLinksApi

    init {
        MochaSdkInternal.sync!!.inject(this)
    }

    /**
     * Errors are reported to MochaEventsSdk and not rethrown. The subject receives the list only
     * once all its links are stored; after a failure the stored links stay as they were.
     */
    override fun applyDiff(contentUuid: String, contentToken: String) {
        val quickLinks = mutableListOf<QuickLink>()
        try {
            val quickLinkDao = proxy.database.quickLinksDao()
            syncDataApi.fetchQuickLinks(contentUuid).bodyOrNull()?.run {
                val quickLinkEntities = mutableListOf<QuickLinkEntity>()
                forEach {
                    quickLinkEntities.add(
                        QuickLinkEntity(
                            it.uid ?: throw MochaSdkException("No uid specified for quick link"),
                            it.title,
                            it.link,
                            it.thumbnail.addDprParam(),
                            it.value
                        )
                    )
                    quickLinks.add(
                        QuickLink(
                            it.uid ?: throw MochaSdkException("No uid specified for quick link"),
                            it.title,
                            linkFactory.createLink(it.link),
                            it.thumbnail.addDprParam()
                        )
                    )
                }
                // The table is cleared only when a body arrived and all its links were read. A null
                // body or a link without a uid leaves the stored links untouched.
                quickLinkDao.clear()
                quickLinkDao.insertAll(quickLinkEntities)
                helper.saveSyncPreference("", contentToken, null)
                quickLinksSubject.onNext(quickLinks)
            } ?: run {
                // A null body counts as a failure and goes to the error tracking below.
                throw MochaSdkException("No data available for $contentUuid")
            }
        } catch (e: Exception) {
            androidx.navigation.u_2.e()
                .trackError(MochaSdkException("Exception in QuickLinksSync::onFullSync: ${e.message}", e))
        }
    }
}
