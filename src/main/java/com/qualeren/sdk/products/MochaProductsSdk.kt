package com.qualeren.sdk.products

import androidx.annotation.Keep
import com.qualeren.sdk.internal.framework.route.ProductClickHandler

/**
 * Provides access to Mocha's Products features.
 */
@Keep
class MochaProductsSdk internal constructor(
    private val productRouter: ProductClickHandler
) {

    /**
     * When enabled, product clicks launch in the browser.
     */
    fun setProductsLaunchBrowserOnClick(enabled: Boolean) {
        // Takes effect only through the handler's enabled flag. Nothing is stored in this class.
        productRouter.enabled = enabled
    }

    companion object
}
