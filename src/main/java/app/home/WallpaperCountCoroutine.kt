/*
 * Counts the wallpaper vibes that have creatives, stores the count as the presenter's loaded
 * banner state, and sets refreshing only when the count is positive.
 */
package app.home

import com.calsara.keyboard.features.mainApp.home.HomePresenter
import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.Vibe

internal suspend fun HomePresenter.countWallpapers() {
  val vibes = MochaSdk.Vibes()
  val count = vibes.getVibes(Vibe.Type.WALLPAPER, null)
    .count { !it.creatives.isNullOrEmpty() }
  bannerState = HomePresenter.LoadState.Loaded(count)
  viewState.setRefreshing(count > 0)
}
