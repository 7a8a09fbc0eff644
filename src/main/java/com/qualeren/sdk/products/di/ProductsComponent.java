package com.qualeren.sdk.products.di;

import com.qualeren.sdk.internal.framework.route.ProductClickHandler;

/**
 * A modest copy of Dagger component for the products SDK.
 */
public final class ProductsComponent implements ProductsComponent2 {
    // Dependencies.
    public final ProductClickHandler routeHandler;

    /**
     * The handler is stored as given, with no provider wrapping.
     */
    public ProductsComponent(ProductClickHandler routeHandler) {
        this.routeHandler = routeHandler;
    }
}
