package app.home

/**
 * The home pager's banner under the name the fragment, adapter and presenter use.
 */
typealias BannerItem = Banner
