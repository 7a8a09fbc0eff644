/*
 * Gathers the data repositories and the click, navigation and search-event handlers that the
 * search widget's view model uses, reading each from the SDK's app and framework components once,
 * when this object is built. Repositories is built before Routers because of declaration order, so
 * a failure in the repository component shows up first. The two getters at the top level only
 * forward to fields of routers, so they return whatever those fields hold at the time of the call.
 */
package com.qualeren.sdk.search.internal.vm

import com.qualeren.sdk.internal.MochaSdkInternal
import com.qualeren.sdk.internal.di.component.AppComponent
import com.qualeren.sdk.internal.framework.di.FrameworkComponent
import com.qualeren.sdk.internal.framework.route.BrandClickHandler
import com.qualeren.sdk.internal.framework.route.NavigationHolder
import com.qualeren.sdk.internal.framework.route.PersonalisedSearchEvents
import com.qualeren.sdk.internal.framework.route.ProductClickHandler
import com.qualeren.sdk.internal.framework.route.QuickLinkClickHandler
import com.qualeren.sdk.internal.framework.route.RecentSearchState
import com.qualeren.sdk.internal.framework.route.SuggestionUrlBuilder
import com.qualeren.sdk.internal.repository.ime.ImeRepository
import com.qualeren.sdk.internal.repository.qa.QaRepository
import com.qualeren.sdk.internal.repository.quicklinks.QuickLinksRepository
import com.qualeren.sdk.internal.repository.search.SearchRepository

internal class SearchWidgetDependencies {
  val repositories: Repositories = Repositories()

  val routers: Routers = Routers()

  /**
   * Reads routers.analyticsRouter on every access, so reassigning that field on routers changes
   * what this returns.
   */
  val analyticsRouter: RecentSearchState
    get() = routers.analyticsRouter

  val personalisedSearchRouter: PersonalisedSearchEvents
    get() = routers.personalisedSearchRouter

  class Repositories {
    lateinit var quickLinksRepository: QuickLinksRepository
    lateinit var qaRepository: QaRepository
    lateinit var imeRepository: ImeRepository
    lateinit var searchRepository: SearchRepository

    init {
      // The cast throws unless the SDK's repository holder is an AppComponent, so construction
      // fails before any field is set.
      val component = MochaSdkInternal.repository as AppComponent

      // Each provider is read exactly once here, and this instance keeps those results even if the
      // component would later hand out others.
      quickLinksRepository = component.quicklinksRepository.get()
      qaRepository = component.qaRepository.get()
      imeRepository = component.imeRepository.get()
      searchRepository = component.searchRepository.get()
    }
  }

  class Routers {
    lateinit var brandRouter: BrandClickHandler
    lateinit var productRouter: ProductClickHandler
    lateinit var quickLinkRouter: QuickLinkClickHandler
    lateinit var suggestionRouter: SuggestionUrlBuilder
    lateinit var analyticsRouter: RecentSearchState
    lateinit var recentSearchRouter: NavigationHolder
    lateinit var personalisedSearchRouter: PersonalisedSearchEvents

    init {
      // As with Repositories, the cast throws unless the framework holder is a FrameworkComponent.
      val frameworkComponent = MochaSdkInternal.framework as FrameworkComponent

      brandRouter = frameworkComponent.brandClickHandlerProvider.get()
      productRouter = frameworkComponent.productClickHandlerProvider.get()
      quickLinkRouter = frameworkComponent.quickLinkClickHandlerProvider.get()
      suggestionRouter = frameworkComponent.suggestionUrlBuilderProvider.get()
      analyticsRouter = frameworkComponent.recentSearchStateProvider.get()
      recentSearchRouter = frameworkComponent.navigationHolderProvider.get()
      personalisedSearchRouter = frameworkComponent.personalisedSearchEventsProvider.get()
    }
  }
}
