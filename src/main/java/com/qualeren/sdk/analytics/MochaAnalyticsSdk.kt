/*
 * Collects click, impression and display signals from internal route handlers and republishes them
 * as AnalyticEvent values on one LiveData stream for host apps. At construction, observers are
 * attached with observeForever to LiveData held by six routers. Each observer hands its value to a
 * companion handler, which forwards or wraps it and calls postEvent, which posts it to
 * analyticEventLiveData. Public onClick and onImpression overloads send host-reported actions into
 * the routers instead of posting directly. Events keep flowing until finalize detaches the
 * observers.
 */
package com.qualeren.sdk.analytics

import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.qualeren.sdk.Brand
import com.qualeren.sdk.Product
import com.qualeren.sdk.QuickLink
import com.qualeren.sdk.internal.framework.route.BrandClickHandler
import com.qualeren.sdk.internal.framework.route.PersonalisedSearchEvents
import com.qualeren.sdk.internal.framework.route.ProductClickHandler
import com.qualeren.sdk.internal.framework.route.QuickLinkClickHandler
import com.qualeren.sdk.internal.framework.route.RecentSearchState
import com.qualeren.sdk.internal.framework.route.SuggestionUrlBuilder
import logging.Logger as Logger2

@Keep
public class MochaAnalyticsSdk internal constructor(
    private val analyticsRouter: RecentSearchState,
    private val brandRouter: BrandClickHandler,
    private val productRouter: ProductClickHandler,
    private val quickLinkRouter: QuickLinkClickHandler,
    private val suggestionRouter: SuggestionUrlBuilder,
    private val personalisedSearchRouter: PersonalisedSearchEvents,
) {
    /**
     * This is the single outlet for every event, written only through postValue in postEvent.
     * Because postValue hands values to the main thread, several posts made before it runs can
     * leave observers seeing only the last one.
     */
    val analyticEventLiveData: MutableLiveData<AnalyticEvent> = MutableLiveData()

    /**
     * Observers are kept in fields so finalize can pass the same instances to removeObserver,
     * since a fresh lambda there would detach nothing. Each lambda passes this to a static handler
     * in the companion object.
     */
    private val quickLinksShownObserver = Observer<Boolean> { handleQuickLinksShown(this, it) }
    private val suggestionBoxShownObserver = Observer<Boolean> { handleSuggestionBoxShown(this, it) }
    private val brandClickObserver = Observer<AnalyticEvent.BrandClickEvent> { handleBrandClick(this, it) }
    private val productClickObserver = Observer<AnalyticEvent.ProductClickEvent> { handleProductClick(this, it) }
    private val productShareObserver = Observer<Product> { handleProductShare(this, it) }
    private val quickLinkClickObserver = Observer<AnalyticEvent.QuickLinkClickEvent> { handleQuickLinkClick(this, it) }
    private val suggestionClickObserver = Observer<AnalyticEvent.SuggestionClickEvent> { handleSuggestionClick(this, it) }
    private val recentSearchEventObserver = Observer<AnalyticEvent.RecentSearchEvent> { handleRecentSearch(this, it) }
    private val personalisedSearchChangedObserver =
        Observer<AnalyticEvent.PersonalisedSearchChangedEvent> { handlePersonalisedSearchChanged(this, it) }
    private val personalisedSearchCloseObserver =
        Observer<AnalyticEvent.PersonalisedSearchCloseInfoPressedEvent> { handlePersonalisedSearchCloseInfo(this, it) }
    private val personalisedSearchShowFeedbackObserver =
        Observer<AnalyticEvent.PersonalisedSearchShowInfoPressedEvent> { handlePersonalisedSearchShowInfo(this, it) }

    /**
     * With observeForever no lifecycle owner ever detaches these, so the routers' LiveData hold
     * the observers, and through them this instance, until finalize runs. LiveData asserts the
     * main thread here, so construction must happen there. A router that already holds a value
     * delivers it at once, posting an event during construction.
     */
    init {
        analyticsRouter.personalisedChanges.observeForever(quickLinksShownObserver)
        analyticsRouter.closeInfoEvents.observeForever(suggestionBoxShownObserver)
        analyticsRouter.recentSearchEvents.observeForever(recentSearchEventObserver)
        brandRouter.brandClicks.observeForever(brandClickObserver)
        productRouter.productClicks.observeForever(productClickObserver)
        productRouter.productSubject.observeForever(productShareObserver)
        quickLinkRouter.quickLinkClicks.observeForever(quickLinkClickObserver)
        suggestionRouter.suggestionSubject.observeForever(suggestionClickObserver)

        personalisedSearchRouter.changedEvents.observeForever(personalisedSearchChangedObserver)
        personalisedSearchRouter.closeInfoPressedEvents.observeForever(personalisedSearchCloseObserver)
        personalisedSearchRouter.showInfoPressedEvents.observeForever(personalisedSearchShowFeedbackObserver)
    }

    /**
     * Using postValue rather than setValue lets this run from any thread; the log line is written
     * on the calling thread before delivery.
     */
    private fun postEvent(event: AnalyticEvent) {
        analyticEventLiveData.postValue(event)
        Logger2.log("postEvent: $event")
    }

    // Detaches every observer registered on the routers.
    public fun finalize() {
        // removeObserver also asserts the main thread. Removing an observer that is no longer
        // attached is a no-op, so a second call does nothing.
        analyticsRouter.personalisedChanges.removeObserver(quickLinksShownObserver)
        analyticsRouter.closeInfoEvents.removeObserver(suggestionBoxShownObserver)
        analyticsRouter.recentSearchEvents.removeObserver(recentSearchEventObserver)
        brandRouter.brandClicks.removeObserver(brandClickObserver)
        productRouter.productClicks.removeObserver(productClickObserver)
        productRouter.productSubject.removeObserver(productShareObserver)
        quickLinkRouter.quickLinkClicks.removeObserver(quickLinkClickObserver)
        suggestionRouter.suggestionSubject.removeObserver(suggestionClickObserver)

        personalisedSearchRouter.changedEvents.removeObserver(personalisedSearchChangedObserver)
        personalisedSearchRouter.closeInfoPressedEvents.removeObserver(personalisedSearchCloseObserver)
        personalisedSearchRouter.showInfoPressedEvents.removeObserver(personalisedSearchShowFeedbackObserver)
    }

    /**
     * Routes the host's click through brandRouter, passing -1 and null as the extra arguments,
     * rather than posting directly. Any BrandClickEvent the router then emits on brandClicks
     * reaches the stream via brandClickObserver.
     */
    public fun onClick(brand: Brand) {
        brandRouter.onBrandClick(brand, -1, null)
    }

    /**
     * Impressions go straight to the router's analytics object with a type string and the brand
     * id, and no AnalyticEvent is posted.
     */
    public fun onImpression(brand: Brand) {
        brandRouter.analytics.onImpression(
            "brand",
            brand.id
        )
    }

    /**
     * Follows the same pattern as the brand click, with -1 as the only extra argument.
     */
    public fun onClick(product: Product) {
        productRouter.onProductClick(product, -1)
    }

    public fun onImpression(product: Product) {
        productRouter.analytics.onImpression(
            "product",
            product.id
        )
    }

    public fun onClick(quickLink: QuickLink) {
        quickLinkRouter.onQuickLinkClick(quickLink, -1)
    }

    /**
     * Reports by quickLink.uid, whereas brands and products are reported by id.
     */
    public fun onImpression(quickLink: QuickLink) {
        quickLinkRouter.analytics.onImpression(
            "brand",
            quickLink.uid
        )
    }

    /**
     * Returns the same object as the property, typed as read-only LiveData so callers using it
     * cannot post values.
     */
    public fun analyticEventLiveData(): LiveData<AnalyticEvent> {
        return analyticEventLiveData
    }

    public companion object {
        @JvmStatic @JvmName("onBrandClick") internal fun handleBrandClick(
            sdk: MochaAnalyticsSdk,
            brandClickEvent: AnalyticEvent.BrandClickEvent
        ) {
            sdk.postEvent(brandClickEvent)
        }

        @JvmStatic @JvmName("onPersonalisedSearchChanged") internal fun handlePersonalisedSearchChanged(
            sdk: MochaAnalyticsSdk,
            personalisedSearchChangedEvent: AnalyticEvent.PersonalisedSearchChangedEvent
        ) {
            sdk.postEvent(personalisedSearchChangedEvent)
        }

        @JvmStatic @JvmName("onPersonalisedSearchCloseInfoPressed") internal fun handlePersonalisedSearchCloseInfo(
            sdk: MochaAnalyticsSdk,
            personalisedSearchCloseInfoPressedEvent: AnalyticEvent.PersonalisedSearchCloseInfoPressedEvent
        ) {
            sdk.postEvent(personalisedSearchCloseInfoPressedEvent)
        }

        @JvmStatic @JvmName("onPersonalisedSearchShowInfoPressed") internal fun handlePersonalisedSearchShowInfo(
            sdk: MochaAnalyticsSdk,
            personalisedSearchShowInfoPressedEvent: AnalyticEvent.PersonalisedSearchShowInfoPressedEvent
        ) {
            sdk.postEvent(personalisedSearchShowInfoPressedEvent)
        }

        @JvmStatic @JvmName("onProductClick") internal fun handleProductClick(
            sdk: MochaAnalyticsSdk,
            productClickEvent: AnalyticEvent.ProductClickEvent
        ) {
            sdk.postEvent(productClickEvent)
        }

        /**
         * Share signals arrive as bare Product values, so this handler builds the
         * ProductShareEvent itself instead of forwarding one.
         */
        @JvmStatic @JvmName("onProductShare") internal fun handleProductShare(
            sdk: MochaAnalyticsSdk,
            product: Product
        ) {
            sdk.postEvent(
                AnalyticEvent.ProductShareEvent(
                    product
                )
            )
        }

        @JvmStatic @JvmName("onQuickLinkClick") internal fun handleQuickLinkClick(
            sdk: MochaAnalyticsSdk,
            quickLinkClickEvent: AnalyticEvent.QuickLinkClickEvent
        ) {
            sdk.postEvent(quickLinkClickEvent)
        }

        /**
         * Fires on every value from personalisedChanges. Because s is ignored, true, false and
         * null all post the same QuickLinksShownEvent object.
         */
        @JvmStatic @JvmName("onQuickLinksShown") internal fun handleQuickLinksShown(
            sdk: MochaAnalyticsSdk,
            s: Boolean?
        ) {
            sdk.postEvent(
                AnalyticEvent.QuickLinksShownEvent
            )
        }

        @JvmStatic @JvmName("onRecentSearch") internal fun handleRecentSearch(
            sdk: MochaAnalyticsSdk,
            recentSearchEvent: AnalyticEvent.RecentSearchEvent
        ) {
            sdk.postEvent(recentSearchEvent)
        }

        /**
         * Wraps the Boolean from closeInfoEvents unchanged. Because s is non-null, a null value on
         * that LiveData fails the parameter check instead of posting.
         */
        @JvmStatic @JvmName("onSuggestionBoxShown") internal fun handleSuggestionBoxShown(sdk: MochaAnalyticsSdk, s: Boolean) {
            val booleanValue = s
            sdk.postEvent(
                AnalyticEvent.SuggestionBoxShownEvent(
                    booleanValue
                )
            )
        }

        /**
         * Forwards values from suggestionRouter.suggestionSubject unchanged.
         */
        @JvmStatic @JvmName("onSuggestionClick") internal fun handleSuggestionClick(
            sdk: MochaAnalyticsSdk,
            suggestionClickEvent: AnalyticEvent.SuggestionClickEvent
        ) {
            sdk.postEvent(suggestionClickEvent)
        }
    }
}
