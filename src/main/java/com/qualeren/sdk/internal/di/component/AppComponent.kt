/*
 * Wires the SDK's repositories and an I/O dispatcher into providers. The five repository overrides
 * and the dispatcher are what callers see through the SdkComponent type; the other six providers
 * are reachable only on an AppComponent, and quick links also through quickLinksRepository().
 */
package com.qualeren.sdk.internal.di.component

import android.content.Context
import com.qualeren.sdk.di.SdkModuleHolder
import com.qualeren.sdk.internal.SdkSettings
import com.qualeren.sdk.internal.repository.adverts.AdvertsRepository
import com.qualeren.sdk.internal.repository.banners.BannerRepository
import com.qualeren.sdk.internal.repository.clientconfig.ClientConfigRepository
import com.qualeren.sdk.internal.repository.conversations.ConversationCache
import com.qualeren.sdk.internal.repository.ime.ImeRepository
import com.qualeren.sdk.internal.repository.keyboardthemes.KeyboardThemesRepository
import com.qualeren.sdk.internal.repository.location.LocationRepository
import com.qualeren.sdk.internal.repository.monetisation.MonetisationRepository
import com.qualeren.sdk.internal.repository.qa.QaRepository
import com.qualeren.sdk.internal.repository.quicklinks.QuickLinksRepository
import com.qualeren.sdk.internal.repository.search.SearchRepository
import dagger.internal.DoubleCheck
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The SDK's repository component. Each repository is built once, on its first get; most of them
 * take their own dependencies from MochaSdkInternal.framework. The module is only the graph's
 * marker.
 */
internal class AppComponent(
    appModule: module.AppModule,
    context: Context,
    sdkSettings: SdkSettings,
) : SdkComponent {
    /**
     * DoubleCheck keeps concurrent first gets to one built instance; this and the next five are
     * not part of SdkComponent.
     */
    val quicklinksRepository: Provider<QuickLinksRepository> = DoubleCheck.provider(Provider { QuickLinksRepository() })
    val monetisationRepository: Provider<MonetisationRepository> = DoubleCheck.provider(Provider { MonetisationRepository() })
    val locationRepository: Provider<LocationRepository> = DoubleCheck.provider(Provider { LocationRepository() })
    val bannersRepository: Provider<BannerRepository> = DoubleCheck.provider(Provider { BannerRepository() })
    val keyboardThemesRepository: Provider<KeyboardThemesRepository> = DoubleCheck.provider(Provider { KeyboardThemesRepository() })
    /**
     * context is captured by the lambda and held for as long as the provider, then used when the
     * first get builds the repository.
     */
    val qaRepository: Provider<QaRepository> = DoubleCheck.provider(Provider { QaRepository(context) })
    override val imeRepository: Provider<ImeRepository> = DoubleCheck.provider(Provider { ImeRepository() })
    override val clientConfigRepository: Provider<ClientConfigRepository> = DoubleCheck.provider(Provider { ClientConfigRepository() })
    override val searchRepository: Provider<SearchRepository> = DoubleCheck.provider(Provider { SearchRepository() })
    override val advertsRepository: Provider<AdvertsRepository> = DoubleCheck.provider(Provider { AdvertsRepository() })
    /**
     * Receives the sdkSettings passed to this component, captured the same way.
     */
    override val conversationRepository: Provider<ConversationCache> = DoubleCheck.provider(Provider { ConversationCache(sdkSettings) })
    /**
     * Not wrapped in DoubleCheck, so each get reads SdkModuleHolder.module again instead of
     * keeping the first dispatcher.
     */
    override val ioDispatcher: Provider<CoroutineDispatcher> = Provider { SdkModuleHolder.module.value.ioDispatcher.value }

    /**
     * Shortcut to quicklinksRepository, whose name differs only in the case of the L.
     */
    fun quickLinksRepository(): QuickLinksRepository = quicklinksRepository.get()
}
