/*
 * Backs the public shop API: two boolean preferences, for the shop and for its notifications, both
 * read as on while unset, plus product recommendations driven by typed text. Text passed to update
 * goes into a queue built in init, whose pipeline passes queued strings to searchProducts and
 * their outcomes to handleResults. handleResults caches the products and posts them to a live
 * value. A preference listener republishes the shop setting whenever its key changes.
 */
package com.qualeren.sdk.shop

import android.annotation.SuppressLint
import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.a0_2
import com.qualeren.sdk.Product
import com.qualeren.sdk.ProductResults
import com.qualeren.sdk.SearchChannel
import com.qualeren.sdk.SearchResult
import com.qualeren.sdk.internal.framework.data.PreferenceStore
import com.qualeren.sdk.internal.framework.route.ProductClickHandler
import com.qualeren.sdk.internal.repository.search.ProductSearcher2
import com.qualeren.sdk.internal.repository.search.RawSearchQuery
import com.qualeren.sdk.search.internal.viewholder.SearchTextUtils
import java.util.Objects

@SuppressLint("CheckResult")
@Keep
class MochaShopSdk internal constructor(
  preferences: PreferenceStore,
  private val productRouter: ProductClickHandler,
) {

  /**
   * Registered with the preference store in init, and it reacts to the shop-enabled key alone.
   */
  private val changeListener: PreferenceStore.PreferenceChangeListener
  private val shopEnabledPreference: PreferenceStore.BooleanPreference =
    preferences.getBooleanPreference(PREFERENCE_SHOP_ENABLED)

  private val notificationsEnabledPreference: PreferenceStore.BooleanPreference =
    preferences.getBooleanPreference(PREFERENCE_SHOP_NOTIFICATIONS_ENABLED)

  private val _recommendationsLiveData: a0_2<ProductResults> = a0_2()
  private val _shopEnabledLiveData: a0_2<Boolean?> = a0_2()

  // This is a worker that performs the searches for matching products.
  private val searchDelegate: ProductSearcher2
  private val queueProcessor: bg.b_2<String> = bg.b_2()
  /**
   * Stays null until the first search completes, so recommendations() returns null before then.
   */
  private var cachedResults: ProductResults? = null

  init {
    // Created before the pipeline below, whose search step reads it through searchProducts.
    searchDelegate = ProductSearcher2()

    changeListener =
      object : PreferenceStore.PreferenceChangeListener {
        override fun onPreferenceChanged(key: String?) {
          // Any other key, including null and the notifications key, is ignored, so notification
          // changes produce no live update.
          if (PREFERENCE_SHOP_ENABLED == key) {
            _shopEnabledLiveData.i(shopEnabled())
          }
        }
      }

    preferences.listeners.add(changeListener)

    // Create an observable that will pull from the queue
    val scheduler = cg.a_2.a
    // Throws NullPointerException if the scheduler is null, before the pipeline is built.
    Objects.requireNonNull(scheduler, "scheduler is null")
    nf.b_2.b(1, "bufferSize")
    // The queue feeds searchProducts, and the subscription at the end hands each outcome it
    // receives to handleResults.
    val observable: hf.f_2<SearchOutcome> =
      rf.g_2(
        rf.d_2(
          rf.e_2(rf.f_2(queueProcessor), scheduler),
          { conversationCategory: String -> searchProducts(this, conversationCategory) },
        ),
        if_.a_2.a(),
      )

    observable.e(wf.c_2 { outcome: SearchOutcome -> handleResults(this, outcome) })
  }

  /**
   * An unset preference counts as enabled: null gives true, false gives false and true gives true.
   */
  fun shopEnabled(): Boolean {
    val enabled: Boolean? = shopEnabledPreference.value
    return enabled == null || enabled
  }

  fun shopEnabled(value: Boolean) {
    shopEnabledPreference.value = value
  }

  fun notificationsEnabled(): Boolean {
    val enabled: Boolean? = notificationsEnabledPreference.value
    return enabled == null || enabled
  }

  fun notificationsEnabled(value: Boolean) {
    notificationsEnabledPreference.value = value
  }

  fun recommendations(): ProductResults? {
    return cachedResults
  }

  fun recommendationsLiveData(): LiveData<ProductResults> {
    return _recommendationsLiveData
  }

  fun shopEnabledLiveData(): LiveData<Boolean?> {
    return _shopEnabledLiveData
  }

  /** Holds the results of one product search. */
  class SearchOutcome(val results: List<SearchResult>?)

  companion object {
    private const val PREFERENCE_SHOP_ENABLED = "shop_enabled"
    private const val PREFERENCE_SHOP_NOTIFICATIONS_ENABLED = "shop_notifications_enabled"

    /**
     * The query text and both leading keyword sets use the same fixed term, so only the last
     * keyword set depends on the caller's text.
     */
    private fun searchProducts(sdk: MochaShopSdk, conversationCategory: String): SearchOutcome {
      val results =
        sdk.searchDelegate
          .search(
            RawSearchQuery(
              "_social_commerce_product",
              SearchTextUtils.keywordSet("_social_commerce_product"),
              SearchTextUtils.keywordSet("_social_commerce_product"),
              SearchChannel.Companion.shopSdkChannel,
              false,
              true,
              false,
              null,
              SearchTextUtils.keywordSet(conversationCategory),
            )
          )

      return SearchOutcome(results)
    }

    private fun handleResults(sdk: MochaShopSdk, result: SearchOutcome) {
      // map the search results to products
      val searchResults = result.results?.map { it as Product }
      val productResults = ProductResults(searchResults ?: emptyList())

      // cache last result for product
      sdk.cachedResults = productResults

      // emit results
      sdk._recommendationsLiveData.i(productResults)
      cl.a_2.f("Results: " + productResults.products.joinToString(","))
    }

    private fun logError(t: Throwable) {
      cl.a_2.c(t)
    }
  }

  fun clickProduct(product: Product) {
    productRouter.onProductClick(product, -1)
  }

  /**
   * Only enqueues the text; results arrive later through recommendationsLiveData() and
   * recommendations().
   */
  fun update(text: String) {
    queueProcessor.onNext(text)
  }
}
