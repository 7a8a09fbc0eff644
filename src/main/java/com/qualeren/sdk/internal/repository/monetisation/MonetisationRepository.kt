package com.qualeren.sdk.internal.repository.monetisation

import com.qualeren.sdk.internal.MochaSdkInternal
import com.qualeren.sdk.internal.framework.di.FrameworkComponentImpl
import com.qualeren.sdk.internal.framework.links.SignedUrlBuilder

internal class MonetisationRepository {
    var linkStore: SignedUrlBuilder


    init {
        val di = MochaSdkInternal.framework as FrameworkComponentImpl
        linkStore = di.linksProvider.get()
        di.createLinkService()
    }

}
