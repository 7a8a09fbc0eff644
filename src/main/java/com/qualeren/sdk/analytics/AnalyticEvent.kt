/*
 * Defines the closed set of analytics events the SDK can report, including a nested sealed group
 * for recent searches, so a `when` over AnalyticEvent can be exhaustive. Click events carry the
 * tapped item plus its index, while shown events carry only a flag or nothing. @Keep stops code
 * shrinking from removing or renaming these types.
 */
package com.qualeren.sdk.analytics

import androidx.annotation.Keep
import com.qualeren.sdk.Brand
import com.qualeren.sdk.Product
import com.qualeren.sdk.QuickLink

@Keep
public sealed interface AnalyticEvent {

    @Keep
    public data class ProductShareEvent(val product: Product) : AnalyticEvent

    @Keep
    public data class SuggestionClickEvent(
        val suggestion: String,
        val index: Int,
    ) : AnalyticEvent

    @Keep
    public data class BrandClickEvent(val brand: Brand, val index: Int) : AnalyticEvent

    @Keep
    public data class ProductClickEvent(
        val product: Product,
        val index: Int,
    ) : AnalyticEvent

    @Keep
    public data class QuickLinkClickEvent(val quickLink: QuickLink, val index: Int) : AnalyticEvent

    /**
     * A plain class rather than a data class, so two instances with the same flag are not equal
     * and get no generated toString.
     */
    @Keep
    public class SuggestionBoxShownEvent(val isPersonalisedSearchEnabled: Boolean) : AnalyticEvent

    @Keep
    public object QuickLinksShownEvent : AnalyticEvent

    @Keep
    public data class PersonalisedSearchChangedEvent(val enabled: Boolean) : AnalyticEvent

    @Keep
    public object PersonalisedSearchShowInfoPressedEvent : AnalyticEvent

    @Keep
    public object PersonalisedSearchCloseInfoPressedEvent : AnalyticEvent

    /**
     * Recent-search entries are identified only by index, with no search text attached.
     */
    public sealed interface RecentSearchEvent : AnalyticEvent {

        @Keep
        public data class EntryClick(val index: Int) : RecentSearchEvent

        @Keep
        public object AllShown : RecentSearchEvent

        @Keep
        public data class EntryDelete(val index: Int) : RecentSearchEvent

        @Keep
        public object AllClearedClick : RecentSearchEvent
    }
}
