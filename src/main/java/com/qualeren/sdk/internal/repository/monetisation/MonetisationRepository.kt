/*
 * Builds its signed URL builder from the SDK framework component at construction. It also asks
 * that component to create a link service and does not keep the result.
 */
package com.qualeren.sdk.internal.repository.monetisation

import com.qualeren.sdk.internal.MochaSdkInternal
import com.qualeren.sdk.internal.framework.di.FrameworkComponent as FrameworkComponentImpl
import com.qualeren.sdk.internal.framework.links.SignedUrlBuilder

internal class MonetisationRepository {
    var linkBuilder: SignedUrlBuilder


    init {
        val di = MochaSdkInternal.framework as FrameworkComponentImpl
        linkBuilder = di.signedUrlBuilderProvider.get()
        di.createLinkService()
    }

}
