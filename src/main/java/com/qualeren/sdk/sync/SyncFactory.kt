package com.qualeren.sdk.sync

import com.qualeren.sdk.internal.framework.data.SyncDataType

internal class SyncFactory {

    /**
     * Maps each sync data type to its task. The when has no else branch, so a new SyncDataType
     * will not compile until a branch is added here. CONFIG and QUICK_LINKS tasks take no variant
     * flag.
     */
    fun create(dataType: SyncDataType, variant: Boolean, testVariant: () -> Boolean): CancellableSyncTask {
        return when (dataType) {
            SyncDataType.BRANDS -> BrandSync(variant, testVariant)
            SyncDataType.BRAND_KEYWORDS -> BrandKeywordsSync(variant, testVariant)
            SyncDataType.CONFIG -> ConfigSync(testVariant)
            SyncDataType.FILTER_WORDS -> FilterWordsSync(variant, testVariant)
            SyncDataType.KEYBOARD_THEMES -> KeyboardThemesSync(variant, testVariant)
            SyncDataType.PRODUCTS -> ProductSync(variant, testVariant)
            SyncDataType.PRODUCT_KEYWORDS -> ProductKeywordsSync(variant, testVariant)
            SyncDataType.QUICK_LINKS -> QuickLinkSync(testVariant)
            SyncDataType.SUGGESTIONS -> SuggestionSync(variant, testVariant)
            SyncDataType.TRIGGERS -> TriggerSync(variant, testVariant)
            SyncDataType.ADS -> AdSync(variant, testVariant)
            SyncDataType.BANNERS -> BannerHeadlineSync(variant, testVariant)
            SyncDataType.VIBES -> VibesSync(variant, testVariant)
        }
    }
}
