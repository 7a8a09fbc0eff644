/*
 * Wraps one HomeData.BannerInfo as the element type that HomeView.showBanners receives.
 */
package app.home

import db.HomeData

data class Banner(val banner: HomeData.BannerInfo)
