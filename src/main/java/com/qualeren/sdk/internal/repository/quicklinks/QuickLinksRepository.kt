package com.qualeren.sdk.internal.repository.quicklinks

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.qualeren.sdk.MochaSdkException
import com.qualeren.sdk.QuickLink
import com.qualeren.sdk.internal.AsyncUtils
import com.qualeren.sdk.internal.MochaSdkInternal
import com.qualeren.sdk.internal.framework.analytics.AnalyticsTracker
import com.qualeren.sdk.internal.framework.database.DatabaseHolder
import com.qualeren.sdk.internal.framework.database.QuickLinkEntity
import com.qualeren.sdk.internal.framework.di.FrameworkComponentImpl
import com.qualeren.sdk.internal.framework.links.TrackedLinkFactory
import com.qualeren.sdk.internal.framework.route.QuickLinkClickHandler
import logging.Logger2

@SuppressLint("CheckResult")
internal class QuickLinksRepository {

    lateinit var quickLinksSubject: dg.a_2<List<QuickLink>>
    lateinit var proxy: DatabaseHolder
    lateinit var impressionValue : AnalyticsTracker
    lateinit var linkFactory : TrackedLinkFactory
    lateinit var routes: QuickLinkClickHandler

    val quickLinks = MutableLiveData<List<QuickLink>>()
    var firstLoad = true
    var enabled = true

    init {
        val di = MochaSdkInternal.framework as FrameworkComponentImpl
        proxy = di.database
        quickLinksSubject = di.quickLinksProvider.get()
        impressionValue = di.analyticsProvider.get()
        linkFactory = di.createLinkService()
        routes = di.routeFinderProvider.get()

        quickLinksSubject
            .k(if_.a_2.a())
            .n(if_.a_2.a())
            .l(::replaceAllQuicklinks)
    }

    private fun replaceAllQuicklinks(it: List<QuickLink>) = AsyncUtils.runAsync {
        proxy.db.quickLinkDao().deleteAll()
        it.forEach { q -> addQuicklink(q) }
        if (!firstLoad) getQuickLinks()
        firstLoad = false
    }

    private fun addQuicklink(quickLink: QuickLink) = AsyncUtils.runAsync{
        proxy.db.quickLinkDao().add(QuickLinkEntity.from(quickLink))
    }

    fun getQuickLinks() = AsyncUtils.runAsync(
        {
            getQuickLinkEntitiesWithImpressionValues()
                .sortedWith(ImpressionValueComparator())
                .take(20)
                .map { QuickLinkImpression(it.first, it.second) }
                .distinct()
                .sortedWith(ImpressionOrderComparator())
                .map { it.quickLink }
        },
        { quickLinks.value = it }
    )

    private fun getQuickLinkEntitiesWithImpressionValues(): List<Pair<QuickLink, Double>> {
        val allQuickLinkEntities : MutableList<Pair<QuickLink, Double>> = mutableListOf()

        try {
            proxy.db.quickLinkDao().getQuickLinksWithLinks().forEach {
                // fails when the impression value tracker has not been injected
                this.impressionValue
                val link = it.quickLink
                val counts = it.linkEntity
                val accepted = counts?.count ?: 0
                val total = counts?.total ?: 0
                var impressionValue = accepted * (link.score ?: 1.0) / total
                if (impressionValue.isNaN()) {
                    impressionValue = 0.0
                }
                val trackedLink = linkFactory.createLink(link.link)
                allQuickLinkEntities.add(
                    Pair(
                        QuickLink(
                            link.id,
                            link.title,
                            trackedLink,
                            link.imageUrl
                        ), impressionValue
                    )
                )
            }
        } catch (e: Exception) {
            Logger2.log(MochaSdkException("Exception in QuickLinksRepository::getQuickLinkEntitiesWithImpressionValues: " + e.message, e))
        }
        return allQuickLinkEntities
    }

    class ImpressionValueComparator : Comparator<Pair<QuickLink, Double>> {
        override fun compare(p1: Pair<QuickLink, Double>?, p2: Pair<QuickLink, Double>?): Int {
            val first = p1?.second ?: 0.0
            val second = p2?.second ?: 0.0
            return if (first > second) -1 else if (first < second) 1 else 0
        }
    }

    class ImpressionOrderComparator : Comparator<QuickLinkImpression> {
        override fun compare(o1: QuickLinkImpression, o2: QuickLinkImpression): Int {
            return o2.impressionValue.compareTo(o1.impressionValue)
        }
    }

    class QuickLinkImpression(
        val quickLink: QuickLink,
        val impressionValue: Double
    ) {
        override fun toString(): String {
            return "${quickLink.title}/${impressionValue}"
        }
    }

}
