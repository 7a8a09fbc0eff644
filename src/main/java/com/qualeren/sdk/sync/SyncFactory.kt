/*
 * Maps each sync data type to the task object that syncs it.
 */
package com.qualeren.sdk.sync

import com.qualeren.sdk.internal.framework.data.SyncDataType

internal class SyncFactory {

    /**
     * The when has no else branch and still compiles, so it covers every SyncDataType, and adding
     * a constant fails compilation until a branch is added. CONFIG and QUICK_LINKS ignore variant.
     * Three types share EntitySyncTask and three share ContentSyncTask, told apart only by the
     * trailing 0, 1 or 2, so these numbers must stay distinct within each class.
     */
    fun create(dataType: SyncDataType, variant: Boolean, testVariant: () -> Boolean): CancellableSyncTask {
        return when (dataType) {
            SyncDataType.BRANDS -> BrandSync(variant, testVariant)
            SyncDataType.BRANDS_KEYWORDS -> BrandKeywordsSync(variant, testVariant)
            SyncDataType.CONFIG -> ConfigSync(testVariant)
            SyncDataType.FILTER_WORDS -> FilterWordsSync(variant, testVariant)
            SyncDataType.KEYBOARD_THEMES -> EntitySyncTask(variant, testVariant, 1)
            SyncDataType.PRODUCTS -> ProductSync(variant, testVariant)
            SyncDataType.PRODUCTS_KEYWORDS -> ContentSyncTask(variant, testVariant, 1)
            SyncDataType.QUICK_LINKS -> QuickLinkSync(testVariant)
            SyncDataType.SUGGESTIONS -> EntitySyncTask(variant, testVariant, 2)
            SyncDataType.TRIGGERS -> ContentSyncTask(variant, testVariant, 2)
            SyncDataType.ADVERTS -> EntitySyncTask(variant, testVariant, 0)
            SyncDataType.BANNERS -> ContentSyncTask(variant, testVariant, 0)
            SyncDataType.VIBES -> VibesSync(variant, testVariant)
        }
    }
}
