/*
 * Writes synced products into the local database by supplying the product-specific delete, clear,
 * replace and insert steps to DataSync for the PRODUCTS type. Inserting maps each ApiProduct to a
 * ProductEntity and then links its categories to the row ids returned by the insert, matched by
 * list position. When a sync completes, clearSpellfix is called on an InputMethodState for
 * "products".
 */
package com.qualeren.sdk.sync

import com.qualeren.sdk.MochaSdkException
import com.qualeren.sdk.internal.MochaSdkInternal
import com.qualeren.sdk.internal.framework.api.response.ApiProduct
import com.qualeren.sdk.internal.framework.data.SyncDataType
import com.qualeren.sdk.internal.framework.database.Database
import com.qualeren.sdk.internal.framework.database.ProductCategoryEntity
import com.qualeren.sdk.internal.framework.database.ProductEntity
import app.keyboard.state.InputMethodState
import extensions.clearTable

internal class ProductSync(
    syncDisabled: Boolean,
    cancelSignal: () -> Boolean,
) : DataSync<ApiProduct>(
    campaignId = SyncDataType.PRODUCTS,
    apiClass = ApiProduct::class.java,
    syncDisabled = syncDisabled,
    cancelSignal = cancelSignal,
) {

    init {
        // The !! throws if MochaSdkInternal.sync is null, so the sync component must exist before
        // a ProductSync is constructed.
        MochaSdkInternal.sync!!
            .inject(this)
    }

    override fun deleteByKeys(database: Database, keys: List<String>) {
        database.productDao().deleteProducts(keys)
    }

    override fun clearData(database: Database) {
        database.productDao().clear()
        database.clearTable("products_fts")
    }

    override fun replaceData(database: Database, data: List<ApiProduct>) {
        // replaceData deletes nothing itself and inserts exactly as insertData does.
        insertData(database, data)
    }

    override fun insertData(database: Database, data: List<ApiProduct>) {
        val categories = mutableListOf<ProductCategoryEntity>()

        val productIds = database.productDao().insertProducts(data.map {
            // Every row is passed id 0, and a null rank is stored as 0. The whole map runs before
            // insertProducts, so a single missing uid aborts the batch before any row is written.
            ProductEntity(
                id = 0,
                uid = it.uid ?: throw MochaSdkException("ApiProduct Missing: uid"),
                name = it.name,
                shortName = it.shortName,
                sector = it.sector,
                price = it.price,
                link = it.link,
                offerLabel = it.offerLabel,
                rank = it.rank ?: 0,
                rootDomain = it.rootDomain,
                site = it.site,
                thumbnail = it.creatives?.thumbnail,
                logo = it.creatives?.logo,
                keywords = it.keywords,
            )
        })

        data.forEachIndexed { index, product ->
            val productId = productIds[index].toInt()

            val productCategories = product.categories?.map { category ->
                ProductCategoryEntity(
                    category = category,
                    product_id = productId,
                )
            }

            // A product with null or empty categories adds no links.
            if (productCategories != null) {
                categories.addAll(productCategories)
            }
        }

        // The category insert is skipped when no product carried any category.
        if (categories.isNotEmpty()) {
            database.productDao().insertCategories(categories)
        }
    }

    override fun onSyncComplete(database: Database) {
        InputMethodState("products").clearSpellfix(database)
    }
}
