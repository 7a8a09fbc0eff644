/*
 * Records a product tap in analytics, posts it as a click event, and opens the product's link when
 * navigation is enabled.
 */
package com.qualeren.sdk.internal.framework.route

import com.qualeren.sdk.Product
import com.qualeren.sdk.analytics.AnalyticEvent
import com.qualeren.sdk.internal.SingleEventLiveData
import com.qualeren.sdk.internal.framework.analytics.Analytics

internal class ProductClickHandler(
  private val navigation: Navigation,
  val analytics: Analytics
) {

  val productClicks = SingleEventLiveData<AnalyticEvent.ProductClickEvent>()
  val productSubject = SingleEventLiveData<Product>()
  /**
   * When false, clicks are still tracked and posted but nothing opens; a product without a link
   * URL opens nothing either.
   */
  var enabled = true

  fun onProductClick(product: Product, position: Int) {
    analytics.onClick("product", product.id)
    productClicks.post(AnalyticEvent.ProductClickEvent(product, position))

    if (enabled) {
      product.link.url?.let { navigation.openUrl(it) }
    }
  }
}
