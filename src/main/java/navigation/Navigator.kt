package navigation

import android.content.Intent
import app.ui.LinkOpener
import core.ScreenType
import core.ThemesRoute

/**
 * Home screen navigation: tabs go through the tab navigator, web links through the link opener.
 */
class Navigator(private val tabs: core.Navigator, private val linkOpener: LinkOpener) {
  fun openTheme(themeId: String?) {
    tabs.navigateTo(ScreenType.Themes, themeId?.let { ThemesRoute.Theme(ThemesRoute.Theme.Target.ById(it)) })
  }

  fun openStickers(packId: String?) {
    tabs.navigateTo(ScreenType.Stickers, packId?.let { ThemesRoute.Pack(it) })
  }

  fun openWallpapers() {
    tabs.navigateTo(ScreenType.Themes, ThemesRoute.Params(ThemesRoute.Params.Tab.Wallpapers))
  }

  fun openShop() {
    tabs.navigateTo(ScreenType.Shop, null)
  }

  fun openLink(url: String) {
    linkOpener.open(url)
  }

  // The news list lives on the home tab itself.
  fun openNews() {
    tabs.navigateTo(ScreenType.Home, null)
  }

  fun openShare(url: String) {
    val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url)
    // NEW_TASK lets the chooser start from the application context.
    linkOpener.context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
  }
}
