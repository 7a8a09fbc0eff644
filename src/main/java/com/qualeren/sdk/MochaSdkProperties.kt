/*
 * Read-only access to client configuration held by a ClientConfigRepository that is obtained from
 * the AppComponent at construction. Scalar properties and list properties live in two separate
 * maps, and the single-key getters return null when their map is absent.
 */
package com.qualeren.sdk

import androidx.annotation.Keep
import com.qualeren.sdk.internal.MochaSdkInternal
import com.qualeren.sdk.internal.di.component.AppComponent
import com.qualeren.sdk.internal.repository.clientconfig.ClientConfigRepository

@Keep
class MochaSdkProperties internal constructor() {

    internal lateinit var clientConfigRepository: ClientConfigRepository

    init {
        val repositoryComponent = MochaSdkInternal.repository as AppComponent
        clientConfigRepository = repositoryComponent.clientConfigRepository.get()
    }

    fun getProperty(key: String): Any? {
        return clientConfigRepository.properties?.get(key)
    }

    fun getConfigProperties(): List<String> {
        val allConfigProperties = mutableListOf<String>()

        // Keys from both maps are merged into one list, scalar keys first. A key present in both
        // maps appears twice, and an absent map adds nothing.
        clientConfigRepository.properties?.keys?.let(allConfigProperties::addAll)
        clientConfigRepository.lists?.keys?.let(allConfigProperties::addAll)
        return allConfigProperties
    }

    fun getListProperty(key: String): List<Any?>? {
        return clientConfigRepository.lists?.get(key)
    }

    fun getIkbSearchUrlFormat(): String? {
        // Removes every %suggestion% placeholder, so a format ending in ?q=%suggestion% comes back
        // ending in ?q=. Returns null when no format is set.
        return clientConfigRepository.clientConfig.getConfig().ikbSearchUrlFormat?.replace(SEARCH_SUGGESTION_PLACEHOLDER, "")
    }

    companion object {
        private const val SEARCH_SUGGESTION_PLACEHOLDER = "%suggestion%"
    }
}
