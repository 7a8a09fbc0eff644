/*
 * Mutable global slots for the SDK's dependency components; the nullable ones may be unset and
 * must be checked before use.
 */
package com.qualeren.sdk.internal

import com.qualeren.sdk.analytics.di.AnalyticsDependencies
import com.qualeren.sdk.content.di.ContentDependencies
import com.qualeren.sdk.events.di.EventsComponent
import com.qualeren.sdk.internal.di.component.SdkComponent
import com.qualeren.sdk.internal.framework.database.di.DatabaseComponent
import com.qualeren.sdk.internal.framework.di.FrameworkComponent
import com.qualeren.sdk.products.di.ProductsComponent
import com.qualeren.sdk.shop.di.ShopComponent
import com.qualeren.sdk.sync.di.SyncComponent
import com.qualeren.sdk.wallet.di.WalletComponent

internal object MochaSdkInternal {

    /**
     * Fully qualified because it is a different type from the imported SdkComponent that
     * repository uses.
     */
    internal var sdk: com.qualeren.sdk.di.SdkComponent? = null
    internal var productsComponent: ProductsComponent? = null
    internal var shopComponent: ShopComponent? = null
    internal var walletComponent: WalletComponent? = null
    /**
     * Reading sync or repository before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var sync: SyncComponent
    internal var searchWidget: com.qualeren.sdk.search.internal.di.DependencyMarker? = null

    internal lateinit var repository: SdkComponent
    internal var framework: FrameworkComponent? = null
    internal var database: DatabaseComponent? = null
    internal var analyticsComponent: AnalyticsDependencies? = null
    internal var content: ContentDependencies? = null
    internal var events: EventsComponent? = null
}
