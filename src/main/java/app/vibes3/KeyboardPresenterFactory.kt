package app.vibes3

import app.keyboard.factory.ToolbarHost
import app.vibes.VibeCreativeDownloader
import app.vibes4.EmojiSearchDatabaseLoader
import app.vibes4.EmojiVibesRepository

import di.VibesComponentHolder

import ime.AppComponents

interface KeyboardPresenterFactory {
  companion object Creator {
    fun create(keyboardComponents: ToolbarHost): KeyboardPresenterFactory {
      val appComponents = AppComponents.ComponentHolder.privateInstance
      // Each create call builds a new downloader and repository from the holder's context.
      val creativeRunnerV1 = VibesComponentHolder.component.component.getContext()
        .let(::VibeCreativeDownloader)
      val dataSource = VibesComponentHolder.component.let {
        EmojiVibesRepository(
          context = it.component.getContext(),
          recentEmojiStore = it.vibesDbProvider.get().vibesDao(),
          searchStore = EmojiSearchDatabaseLoader(it.component.getContext()))
      }
      // The returned factory is a VibesComponentImpl wired with the app components and these new
      // dependencies.
      val modelHook = VibesComponentImpl(
        app = appComponents,
        keyboardComponents = keyboardComponents,
        creativeRunnerV1 = creativeRunnerV1,
        dataSource = dataSource,
      )
      return modelHook
    }
  }
}
