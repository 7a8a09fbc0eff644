/*
 * Builds the keyboard presenter factory by wiring four things into a VibesComponentImpl: the
 * application components, the supplied toolbar host, a creative downloader and an emoji vibes
 * repository. create draws its context and DAO from VibesHolder.vibesDbModule, so that module must
 * be ready before create is called.
 */
package app.vibes3

import app.keyboard.factory.ToolbarController
import app.keyboard.factory.ToolbarHost
import app.vibes.VibeCreativeDownloader
import app.vibes4.EmojiSearchDatabaseLoader
import app.vibes4.EmojiBank
import app.vibes4.EmojiRepository
import app.vibes4.EmojiVibesRepository

import javax.inject.Provider
import vibesstate.VibesHolder

import ime.AppComponents

interface KeyboardPresenterFactory {
  val emojiBank: Provider<EmojiBank>
  val emojiRepo: Provider<EmojiRepository>
  val emojiScreen: Provider<ToolbarController>

  companion object Creator {
    fun create(keyboardComponents: ToolbarHost): KeyboardPresenterFactory {
      val appComponents = AppComponents.ComponentHolder.privateInstance
      val creativeRunnerV1 = VibesHolder.vibesDbModule.component.getContext()
        .let(::VibeCreativeDownloader)
      // The repository, its search database loader and the downloader all share the same module
      // component context.
      val dataSource = VibesHolder.vibesDbModule.let {
        EmojiVibesRepository(
          context = it.component.getContext(),
          settings = it.vibesDbProvider.get().vibesDao(),
          searchDatabase = EmojiSearchDatabaseLoader(it.component.getContext()))
      }
      val modelHook = VibesComponentImpl(
        appComponents,
        keyboardComponents,
        creativeRunnerV1,
        dataSource,
      )
      // The implementation is returned as the factory interface, which exposes providers for the
      // emoji bank, the repository and the toolbar controller.
      return modelHook
    }
  }
}
