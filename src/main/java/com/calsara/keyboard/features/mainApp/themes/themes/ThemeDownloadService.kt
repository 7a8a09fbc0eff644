/*
 * Started service that runs one theme download at a time from the ThemeRepository progress stream.
 * It reports each step as a DownloadState in a local broadcast with action STATUS_ACTION and extra
 * STATUS_EXTRAS_MESSAGE. downloadTheme starts it with a theme, and a start carrying
 * RESEND_STATE_EXTRA replays the latest progress so a newly registered listener can catch up.
 * onCreate fills the dependencies before any onStartCommand, and success or error sends a final
 * state and stops the service.
 */
package com.calsara.keyboard.features.mainApp.themes.themes

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import io.reactivex.rxjava3.disposables.Disposable

import java.io.Serializable

import app.ui.DualProvider

import ime.AppComponents

import app.theme.DownloadableKeyboardTheme
import app.theme.ThemeRepository

/**
 * A service that manages the theme downloads using Rx and related callbacks/listeners
 */
class ThemeDownloadService : Service() {

  lateinit var themesRepo: ThemeRepository
  lateinit var schedulers: DualProvider
  /**
   * A new theme request disposes this first, so only the latest download sends updates.
   */
  var downloadSubscription: Disposable? = null
  lateinit var localBroadcastManager: LocalBroadcastManager
  /**
   * Only progress states are kept, and success or error does not clear it, so a resend after
   * completion replays the last progress value.
   */
  var lastStatus: DownloadState.Downloading? = null

  /**
   * Serializable so that each state can travel as an Intent extra.
   */
  sealed class DownloadState(open val id: String) : Serializable {
    data class Downloading(val progress: Float, override val id: String) : DownloadState(id)

    data class Success(override val id: String) : DownloadState(id)

    data class Error(val exception: Throwable, override val id: String) : DownloadState(id)
  }

  fun postProgress(progress: Float, id: String) {
    val status = DownloadState.Downloading(progress, id)
    localBroadcastManager.sendBroadcast(
      Intent(STATUS_ACTION).apply {
        putExtra(STATUS_EXTRAS_MESSAGE, status)
      }
    )
    lastStatus = status
  }

  override fun onCreate() {
    super.onCreate()
    val components = AppComponents.ComponentHolder.privateInstance
    themesRepo = components.getThemeRepository()
    schedulers = components.createDualProvider()
    localBroadcastManager = LocalBroadcastManager.getInstance(applicationContext)
  }

  override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
    if (intent?.getBooleanExtra(RESEND_STATE_EXTRA, false) == true) {
      // Sends nothing if no progress has been posted since the service was created.
      lastStatus?.let { postProgress(it.progress, it.id) }
    } else {
      (intent?.getSerializableExtra(THEME_EXTRA) as? DownloadableKeyboardTheme)?.let { theme ->
        downloadSubscription?.dispose()
        // Repository work runs on schedulers.first and the callbacks on schedulers.second, which
        // is where lastStatus is written.
        downloadSubscription =
          themesRepo
            .getDownloadProgress(theme)
            .subscribeOn(schedulers.first)
            .observeOn(schedulers.second)
            .subscribe(
              { progress -> postProgress(progress, theme.id) },
              { error ->
                localBroadcastManager.sendBroadcast(
                  Intent(STATUS_ACTION).apply {
                    putExtra(STATUS_EXTRAS_MESSAGE, DownloadState.Error(error, theme.id))
                  }
                )
                // Stops the whole service, which ends any resend requests as well.
                stopSelf()
              },
              {
                localBroadcastManager.sendBroadcast(
                  Intent(STATUS_ACTION).apply {
                    putExtra(STATUS_EXTRAS_MESSAGE, DownloadState.Success(theme.id))
                  }
                )
                stopSelf()
              },
            )
      }
    }

    // Returns the default start mode of Service.
    return super.onStartCommand(intent, flags, startId)
  }

  override fun onBind(intent: Intent?) = null

  companion object {
    const val THEME_EXTRA = "theme"
    const val RESEND_STATE_EXTRA = "resend_state"
    const val STATUS_ACTION = "ThemeDownloadService.status"
    const val STATUS_EXTRAS_MESSAGE = "progress"
    /**
     * Static, so it outlives any service instance; stopListening unregisters whatever receiver is
     * stored here and clears it.
     */
    @JvmField var statusReceiver: BroadcastReceiver? = null

    fun downloadTheme(context: Context, theme: DownloadableKeyboardTheme) {
      // The theme travels as a Serializable extra and is read back under THEME_EXTRA in
      // onStartCommand.
      context.startService(Intent(context, ThemeDownloadService::class.java).putExtra(THEME_EXTRA, theme))
    }

    /** Unregisters the progress receiver registered for the themes list, if any. */
    fun stopListening(context: Context) {
      statusReceiver?.let { LocalBroadcastManager.getInstance(context).unregisterReceiver(it) }
      statusReceiver = null
    }
  }
}
