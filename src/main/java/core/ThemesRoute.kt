package core

import java.io.Serializable

/**
 * Where to go inside a tab. Serializable so a route can travel as an Intent extra or a fragment
 * argument.
 */
sealed class ThemesRoute : Serializable {
  /** One sticker pack of the Stickers tab. */
  data class Pack(val packId: String) : ThemesRoute()

  /** A page of the Themes tab. */
  open class Params(val tab: Tab) : ThemesRoute() {
    sealed class Tab : Serializable {
      object Themes : Tab()

      object Wallpapers : Tab()
    }
  }

  /** One keyboard theme: the Themes tab opens on its Themes page. */
  data class Theme(val target: Target) : Params(Params.Tab.Themes) {
    sealed class Target : Serializable {
      data class ById(val id: String) : Target()
    }
  }
}
