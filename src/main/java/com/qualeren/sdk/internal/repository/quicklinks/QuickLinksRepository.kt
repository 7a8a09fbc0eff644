/*
 * Keeps quick links in a local database table and publishes a ranked list of at most twenty to
 * LiveData. Each list arriving through quickLinksSubject replaces the table's contents on a
 * background task. After the first such list, each replacement also triggers a reload.
 * getQuickLinks reads every row with its click and impression counts, scores each one, keeps the
 * top twenty, drops title-and-link duplicates, and assigns the result to quickLinks in runAsync's
 * second lambda. All collaborators come from the framework component in init.
 */
package com.qualeren.sdk.internal.repository.quicklinks

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.qualeren.sdk.MochaSdkException
import com.qualeren.sdk.QuickLink
import com.qualeren.sdk.QuickLinksController
import com.qualeren.sdk.internal.BackgroundTask as AsyncUtils
import com.qualeren.sdk.internal.MochaSdkInternal
import com.qualeren.sdk.internal.framework.analytics.Analytics as AnalyticsTracker
import com.qualeren.sdk.internal.framework.database.DatabaseHolder
import com.qualeren.sdk.internal.framework.database.QuickLinkEntity
import com.qualeren.sdk.internal.framework.di.FrameworkComponent as FrameworkComponentImpl
import com.qualeren.sdk.internal.framework.links.TrackedLinkFactory
import com.qualeren.sdk.internal.framework.route.QuickLinkClickHandler
import logging.Logger as Logger2

@SuppressLint("CheckResult")
internal class QuickLinksRepository {

    lateinit var quickLinksSubject: dg.a_2<List<QuickLink>>
    lateinit var proxy: DatabaseHolder
    lateinit var impressionValue : AnalyticsTracker
    lateinit var linkFactory : TrackedLinkFactory
    lateinit var routes: QuickLinkClickHandler

    /**
     * Written in the shown code only by getQuickLinks's completion lambda.
     */
    val quickLinks = MutableLiveData<List<QuickLink>>()
    /**
     * Set to false after the first replacement, so only that first list skips the reload.
     */
    var firstLoad = true
    var enabled = true

    /** The app's handler of quick link clicks, kept by the click handler. */
    var quickLinksController: QuickLinksController?
        get() = routes.quickLinksController
        set(value) { routes.quickLinksController = value }

    init {
        val di = MochaSdkInternal.framework as FrameworkComponentImpl
        proxy = di.database
        quickLinksSubject = di.quickLinksProvider.get()
        impressionValue = di.analyticsProvider.get()
        linkFactory = di.createLinkService()
        routes = di.quickLinkClickHandlerProvider.get()

        // replaceAllQuicklinks is passed by reference to l, which makes it the handler for lists
        // of QuickLink coming from this chain.
        quickLinksSubject
            .k(if_.a_2.a())
            .n(if_.a_2.a())
            .l(::replaceAllQuicklinks)
    }

    /**
     * The table is cleared before inserting, so links missing from the new list disappear.
     */
    private fun replaceAllQuicklinks(it: List<QuickLink>) = AsyncUtils.runAsyncWithoutCallback {
        proxy.database.quickLinksDao().clear()
        it.forEach { q -> addQuicklink(q) }
        if (!firstLoad) getQuickLinks()
        firstLoad = false
    }

    /**
     * Each call schedules its own background task for a single link instead of inserting inline.
     */
    private fun addQuicklink(quickLink: QuickLink) = AsyncUtils.runAsyncWithoutCallback{
        proxy.database.quickLinksDao().insertAll(listOf(QuickLinkEntity.from(quickLink)))
    }

    /**
     * Rows are sorted by score descending and cut to the first 20. Duplicates by title and link
     * are then dropped, keeping the first and so highest-scored copy, and the result is sorted by
     * score again. For example, A 0.5, B 0.9 and a copy of B at 0.2 yield B, then A.
     */
    fun getQuickLinks() = AsyncUtils.runAsync(
        {
            getQuickLinkEntitiesWithImpressionValues()
                .sortedWith(ImpressionValueComparator())
                .take(20)
                .map { QuickLinkImpression(it.first, it.second) }
                .distinctBy { it.quickLink.title to it.quickLink.link }
                .sortedWith(ImpressionOrderComparator())
                .map { it.quickLink }
        },
        { quickLinks.value = it }
    )

    private fun getQuickLinkEntitiesWithImpressionValues(): List<Pair<QuickLink, Double>> {
        val allQuickLinkEntities : MutableList<Pair<QuickLink, Double>> = mutableListOf()

        // An exception anywhere in the loop is logged, and the pairs built so far are returned, so
        // a failure partway through yields a partial list rather than an error.
        try {
            proxy.database.quickLinksDao().getAll().forEach {
                // fails when the impression value tracker has not been injected
                this.impressionValue
                val link = it.quickLinkEntity
                val counts = it.linkEntity
                val accepted = counts?.clicks ?: 0
                val total = counts?.impressions ?: 0
                // The score is clicks times the row's score, or 1.0 when that is null, divided by
                // impressions, and both counts are 0 without a counts row. For example, 3 clicks,
                // score 2.0 and 12 impressions give 0.5. With 0 clicks and 0 impressions, 0/0 is
                // NaN and is reset to 0.0, while positive clicks over 0 impressions give Infinity,
                // which is kept.
                var impressionValue = accepted * (link.score ?: 1.0) / total
                if (impressionValue.isNaN()) {
                    impressionValue = 0.0
                }
                // The stored link string is turned into a tracked link through linkFactory before
                // the QuickLink is built.
                val trackedLink = linkFactory.createLink(link.link)
                allQuickLinkEntities.add(
                    Pair(
                        QuickLink(
                            link.uid,
                            link.title,
                            trackedLink,
                            link.imageUrl
                        ), impressionValue
                    )
                )
            }
        } catch (e: Exception) {
            Logger2.logError(MochaSdkException("Exception in QuickLinksRepository::getQuickLinkEntitiesWithImpressionValues: " + e.message, e))
        }
        return allQuickLinkEntities
    }

    /**
     * Places higher scores first, and a null pair counts as 0.0.
     */
    class ImpressionValueComparator : Comparator<Pair<QuickLink, Double>> {
        override fun compare(p1: Pair<QuickLink, Double>?, p2: Pair<QuickLink, Double>?): Int {
            val first = p1?.second ?: 0.0
            val second = p2?.second ?: 0.0
            return if (first > second) -1 else if (first < second) 1 else 0
        }
    }

    /**
     * Uses the same descending order as ImpressionValueComparator, but over QuickLinkImpression
     * and through Double.compareTo.
     */
    class ImpressionOrderComparator : Comparator<QuickLinkImpression> {
        override fun compare(o1: QuickLinkImpression, o2: QuickLinkImpression): Int {
            return o2.impressionValue.compareTo(o1.impressionValue)
        }
    }

    /**
     * Pairs a link with its score so the second sort can still see scores after deduplication, and
     * toString renders title/score.
     */
    class QuickLinkImpression(
        val quickLink: QuickLink,
        val impressionValue: Double
    ) {
        override fun toString(): String {
            return "${quickLink.title}/${impressionValue}"
        }
    }

}
