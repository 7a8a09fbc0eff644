/*
 * Background worker that, while the keyboard is enabled and activated, compares the current vibes
 * packs and downloadable themes with the id sets saved by its previous run and posts at most one
 * content notification about what is new. It then checks the news feed and posts a second
 * notification for an item dated after the last one seen. The first run posts nothing; it only
 * records the baseline ids and news date, then sets the checked flag. Each dependency is assigned
 * at the start of doWork, and every call blocks, so the whole run happens on the worker's thread.
 */
package com.calsara.keyboard.features.mainApp.notifications

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.bumptech.glide.Glide
import com.calsara.keemojikeyboard.keyboard.R
import com.calsara.keyboard.features.mainApp.MainAppActivity
import com.calsara.keyboard.features.mainApp.core.repository.NewsApiClient

import java.io.File

import kotlinx.coroutines.runBlocking

import org.joda.time.Instant

import benefits.ActivationLauncher

import app.content.NewsTriggerStore
import app.content.PackComparator
import app.content.checkVibesCoroutine

import app.ui.DualProvider
import app.ui.Log2

import ime.AppComponents

import core.ThemesRoute
import core.ScreenType

import news.NewsFeed

import notifications.Notification
import notifications.NotificationSender

import providers.NotificationsModule

import app.theme.ThemeRepository

import vibesstate.VibesHolder as VibesExtensions

class ContentUpdatesWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

  /**
   * Holds the first-run flag and the last seen pack and theme ids; the last news date lives in
   * newsRepo.prefs instead.
   */
  val prefs = context.getSharedPreferences("sync_triggers", Context.MODE_PRIVATE)

  lateinit var context: Context
  lateinit var schedulers: DualProvider
  lateinit var newsRepo: NewsTriggerStore
  lateinit var notificationSender: NotificationSender
  lateinit var activationExtensions: ActivationLauncher
  lateinit var keyboardThemesRepo: ThemeRepository

  override fun doWork(): Result {
    val components = AppComponents.ComponentHolder.privateInstance
    context = components.getContext()
    schedulers = components.createDualProvider()
    newsRepo =
      NewsTriggerStore(
        context = components.getContext(),
        triggerSource =
          NewsApiClient.ApiClientFactory(
            components.createOfflineInterceptor(),
            gk.b_2(),
            components.getMonetizationConfig(),
          )
            .createClient()
            .let(::NewsFeed),
      )
    notificationSender = NotificationsModule.provideNotificationSender()
    activationExtensions = ActivationLauncher
    keyboardThemesRepo = components.getThemeRepository()
    // Throws before any preference is read or written, so a run without VibesHolder set up changes
    // nothing.
    if (!VibesExtensions.initialized) {
      throw RuntimeException("VibesExtensions must be initialized first")
    }
    // Resolves the vibes directory; the result is not used here
    File(VibesExtensions.component.getContext().filesDir, VibesExtensions.folderName("vibes"))

    val keyboardState = activationExtensions.activationStore
    val featureEnabled = keyboardState.isImeEnabled() && keyboardState.isActivated()
    // Returns without updating the stored ids, so content that appears while the keyboard is off
    // still counts as new on a later enabled run.
    if (!featureEnabled) return Result.success()

    // False until the end of a first completed run, so the diffs below are computed but only
    // saved, not announced.
    val checkedInitialContent = prefs.getBoolean(CHECKED_INITIAL_CONTENT_KEY, false)

    // Fetch the current vibes sync status
    val currentPacks = runBlocking { checkVibesCoroutine() }
    val newVibesSyncIds = currentPacks.map { it.id }.toSet()
    // The non-null assertion rests on the emptySet default being returned when the key is absent.
    val oldVibesSyncIds = prefs.getStringSet(VIBES_SYNC_IDS_KEY, emptySet())!!
    // Set difference keeps the checkVibesCoroutine order. Example: old {a, b}, current {b, c} gives {c}.
    val newVibes = newVibesSyncIds - oldVibesSyncIds

    // Fetches the current theme sync status
    val featuredThemes = keyboardThemesRepo.loadDownloadableThemes().blockingGet()
    // The first new theme in this order is the one the single-theme notification shows.
    val sortedThemes = featuredThemes.sortedWith(PackComparator())
    val newThemeSyncIds = sortedThemes.map { it.id }.toSet()
    val oldThemeSyncIds = prefs.getStringSet(THEME_SYNC_IDS_KEY, emptySet())!!
    val newThemes = newThemeSyncIds - oldThemeSyncIds

    // Only one content notification per run: both kinds new gives the generic one, otherwise the
    // pack or the theme one; all use id 2.
    if (checkedInitialContent) {
      if (newVibes.isNotEmpty() && newThemes.isNotEmpty()) {
        val keyboardName = context.getString(R.string.mocha_keyboard_name)
        notificationSender.send(
          Notification(
            title = context.getString(R.string.main_app_notifications_content, keyboardName),
            clickIntent = MainAppActivity.createIntent(context, ScreenType.Home, null),
            id = 2,
          )
        )
      } else if (newVibes.isNotEmpty()) {
        val vibesPackId = newVibes.first()
        // newVibes came from these ids, so a miss can only come from an id changing between the
        // two reads; with duplicate ids the first pack wins.
        val newVibesPack = currentPacks.firstOrNull { it.id == vibesPackId }
        if (newVibesPack != null) {
          val packId = newVibesPack.id
          val newVibesPackName = newVibesPack.name
          // Blocks until Glide delivers the image; a null URL gives a notification without an
          // image.
          val featuredBitmap = loadFeaturedBitmap(newVibesPack.featuredImageUrl)
          notificationSender.send(
            Notification(
              title =
                context.getString(
                  R.string.main_app_notifications_sticker_pack_title,
                  newVibesPackName,
                ),
              content =
                context.getString(R.string.main_app_notifications_sticker_pack_content),
              image = featuredBitmap,
              clickIntent =
                MainAppActivity.createIntent(
                  context,
                  ScreenType.Stickers,
                  ThemesRoute.Pack(packId),
                ),
              id = 2,
            )
          )
        }
      } else if (newThemes.isNotEmpty()) {
        // Cannot throw, because every id in newThemes was taken from sortedThemes.
        val newTheme = sortedThemes.first { it.id in newThemes }
        val themeId = newTheme.id
        val themeName = newTheme.name
        val featuredBitmap = loadFeaturedBitmap(newTheme.previewImage)
        notificationSender.send(
          Notification(
            title =
              context.getString(
                R.string.main_app_notifications_theme,
                themeName,
              ),
            image = featuredBitmap,
            clickIntent =
              MainAppActivity.createIntent(
                context,
                ScreenType.Themes,
                ThemesRoute.Theme(ThemesRoute.Theme.Target.ById(themeId)),
              ),
            id = 2,
          )
        )
      }
    }
    // Stored once the notification is sent, so a run that fails before then announces the same
    // content on the next run. The stored sets are replaced, so removed ids drop out and would
    // count as new if they returned.
    prefs.edit()
      .putStringSet(VIBES_SYNC_IDS_KEY, newVibesSyncIds)
      .putStringSet(THEME_SYNC_IDS_KEY, newThemeSyncIds)
      .apply()

    // Blocks on the request; a response with no data skips the news step but still lets the
    // first-run flag be set.
    val newsItem = newsRepo.triggerSource.fetchNews().blockingGet().data
    val newsTitle = newsItem?.text
    if (newsItem != null && newsTitle != null) {
      // A news date that can't be parsed is logged and the news item is skipped
      val newsTimestamp =
        try {
          // A missing date counts as 0. Example: nothing stored yet (-1), created null gives 0 >
          // -1, so it is handled and 0 is saved; a later item without a date gives 0 > 0 and is
          // skipped.
          newsItem.created?.let { Instant.parse(it).millis } ?: 0L
        } catch (t: Throwable) {
          Log2.rootLogger.report(t)
          null
        }
      // Only an item strictly newer than the saved date counts, so the same item is never
      // announced twice.
      if (newsTimestamp != null && newsTimestamp > newsRepo.prefs.getLong(LAST_NEWS_DATE_KEY, -1L)) {
        if (checkedInitialContent) {
          notificationSender.send(
            Notification(
              title = newsTitle,
              image = loadFeaturedBitmap(newsItem.imageUrl),
              clickIntent = Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(newsItem.url) },
              id = 3,
            )
          )
        }
        // Saved even on the first run, when no notification was sent, so that item becomes the
        // baseline.
        newsRepo.prefs.edit().putLong(LAST_NEWS_DATE_KEY, newsTimestamp).apply()
      }
    }

    // Set only after both checks finish, so an exception during the first run leaves the next run
    // silent as well.
    if (!checkedInitialContent) {
      prefs.edit().putBoolean(CHECKED_INITIAL_CONTENT_KEY, true).apply()
    }

    return Result.success()
  }

  /**
   * Blocks the calling thread until Glide finishes, and needs the context that doWork assigns
   * first.
   */
  fun loadFeaturedBitmap(url: String?): Bitmap? =
    url?.let { Glide.with(context).asBitmap().load(it).submit().get() }

  companion object {
    private const val CHECKED_INITIAL_CONTENT_KEY = "checked_initial_content"
    private const val LAST_NEWS_DATE_KEY = "last_news_date"
    private const val VIBES_SYNC_IDS_KEY = "pack_ids"
    private const val THEME_SYNC_IDS_KEY = "theme_ids"
  }
}
