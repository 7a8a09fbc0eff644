/*
 * Exposes the lists and properties of the stored client config's implementation section. They are
 * read again from the preferences data source on every access.
 */
package com.qualeren.sdk.internal.repository.clientconfig

import com.qualeren.sdk.internal.MochaSdkInternal
import com.qualeren.sdk.internal.framework.di.FrameworkComponent

internal class ClientConfigRepository {

    /**
     * Both getters give null when no client config is stored or it has no implementation section.
     */
    val lists: Map<String, List<Any?>>?
        get() = preferences.getClientConfig()?.apiImplementationConfig?.lists
    val properties: Map<String, Any?>?
        get() = preferences.getClientConfig()?.apiImplementationConfig?.properties

    internal val preferences =
        (MochaSdkInternal.framework as FrameworkComponent).dataSource
    /**
     * Fetched from its provider once, when this repository is built.
     */
    internal val clientConfig =
        (MochaSdkInternal.framework as FrameworkComponent).clientConfigRepositoryProvider.get()
}
