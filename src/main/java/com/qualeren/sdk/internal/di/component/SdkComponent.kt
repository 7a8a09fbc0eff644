package com.qualeren.sdk.internal.di.component

import com.qualeren.sdk.internal.repository.adverts.AdvertsRepository
import com.qualeren.sdk.internal.repository.clientconfig.ClientConfigRepository
import com.qualeren.sdk.internal.repository.conversations.ConversationCache
import com.qualeren.sdk.internal.repository.ime.ImeRepository
import com.qualeren.sdk.internal.repository.search.SearchRepository
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Type of the repository component held in MochaSdkInternal.repository; MochaSdk assigns an
 * AppComponent there and reads it back as one.
 */
internal interface SdkComponent {
    val advertsRepository: Provider<AdvertsRepository>
    val searchRepository: Provider<SearchRepository>
    val imeRepository: Provider<ImeRepository>
    val conversationRepository: Provider<ConversationCache>
    val clientConfigRepository: Provider<ClientConfigRepository>
    val ioDispatcher: Provider<CoroutineDispatcher>
}
